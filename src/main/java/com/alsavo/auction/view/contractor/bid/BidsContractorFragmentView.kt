/*
 * Extends BaseMvpView with a show call taking a TenderEntity list, with AddToEndSingleStrategy set
 * as the interface's state strategy.
 */
package com.alsavo.auction.view.contractor.bid

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.TenderEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BidsContractorFragmentView : BaseMvpView {

    fun show(list: List<TenderEntity>)
}
