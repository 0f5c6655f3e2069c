/*
 * Adds displaying a single offer entity to the base view contract.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity

interface OfferContractorActivityView : BaseMvpView{
    fun show(offerEntity: OfferEntity)
}
