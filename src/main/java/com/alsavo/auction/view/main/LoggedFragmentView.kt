package com.alsavo.auction.view.main

import com.alsavo.auction.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method of this view uses the add-to-end-single strategy, so only the latest call of each
 * command is kept and replayed when a view attaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface LoggedFragmentView : BaseMvpView {

    /**
     * A new name replaces any earlier stored one, so a re-attached view shows only the latest
     * value.
     */
    fun setUserName(name: String)
    fun setUserPhoto(photo: String)
    /**
     * Logout is kept in the queue like the other calls, so a view that attaches later receives it
     * again.
     */
    fun logout()
}
