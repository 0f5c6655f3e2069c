package com.alsavo.auction.view.main

import com.alsavo.auction.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods of this view use the add-to-end-single strategy unless marked otherwise, so only the
 * latest call of each such command is kept and replayed when a view attaches.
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
     * Logout is executed only once; it is not kept in the queue for views that attach later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun logout()
}
