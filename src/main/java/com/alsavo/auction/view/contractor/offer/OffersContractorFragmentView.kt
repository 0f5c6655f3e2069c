/*
 * Screen contract whose one own call hands a list of OfferEntity to the view, with
 * AddToEndSingleStrategy set as its replay rule.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OffersContractorFragmentView : BaseMvpView{

    fun show(list: List<OfferEntity>)
}
