/*
 * Declares the offers screen's view contract on top of BaseMvpView, with its three own methods
 * marked so only the latest call of each stays queued for replay.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OffersCustomerFragmentView : BaseMvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun show(offers: List<OfferEntity>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun alertCategoriesIsNotSelected()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun alertLocationIsNotSelected()
}
