/*
 * Chooses which detail tab fits a deal: load keeps the deal and, for offer or tender types, tells
 * the view to remove the other type's tab. Any other type leaves both tabs.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.DealEntity
import moxy.InjectViewState

@InjectViewState
class DealCustomerActivityPresenter : BasePresenter<DealCustomerActivityView>() {

    private lateinit var deal: DealEntity

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(deal: DealEntity) {
        this.deal = deal

        when (deal.enumType) {
            DealEntity.Type.OFFER -> viewState.hideTenderItemMenu()
            DealEntity.Type.TENDER -> viewState.hideOfferItemMenu()
            else -> Unit
        }
    }
}
