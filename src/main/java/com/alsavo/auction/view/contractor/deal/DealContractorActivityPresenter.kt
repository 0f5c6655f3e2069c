/*
 * Keeps the deal given by the activity and, by its type, tells the view which detail tab to hide.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.InjectViewState

@InjectViewState
class DealContractorActivityPresenter :
    BasePresenter<DealContractorActivityView>() {

    private var deal: DealEntity? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    /**
     * Offer deals lose the tender tab and tender deals lose the offer tab; any other type leaves
     * both.
     */
    fun load(deal: DealEntity) {
        this.deal = deal
        when (deal.enumType) {
            DealEntity.Type.OFFER -> viewState.hideTenderItemMenu()
            DealEntity.Type.TENDER -> viewState.hideOfferItemMenu()
            else -> {
            }
        }
    }
}
