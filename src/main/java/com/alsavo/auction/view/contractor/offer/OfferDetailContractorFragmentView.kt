/*
 * Extends BaseMvpView with three calls that take an offer entity, a list of photo URLs, or
 * nothing.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity

interface OfferDetailContractorFragmentView : BaseMvpView {
    fun show(offerEntity: OfferEntity)

    fun showPhotos(urls: List<String>)

    fun showBtnCopy()
}
