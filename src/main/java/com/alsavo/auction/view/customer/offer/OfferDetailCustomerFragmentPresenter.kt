/*
 * Presenter for the offer detail screen. load first sends the offer to the view state, then sends
 * the offer's files turned into URL strings for the photo strip.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.utils.helper._toUrls
import moxy.InjectViewState

@InjectViewState
class OfferDetailCustomerFragmentPresenter : BasePresenter<OfferDetailCustomerFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(offerEntity: OfferEntity) {
        viewState.show(offerEntity)
        viewState.showPhotos(offerEntity.files._toUrls())
    }
}
