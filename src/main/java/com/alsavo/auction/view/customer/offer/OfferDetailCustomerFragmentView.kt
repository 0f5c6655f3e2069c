/*
 * Declares the offer-detail view, adding offer and photo display to BaseMvpView.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity

interface OfferDetailCustomerFragmentView : BaseMvpView {
    fun show(offerEntity: OfferEntity)
    fun showPhotos(urls: List<String>)
}
