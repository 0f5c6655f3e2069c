/*
 * Adds to the base view contract one call that renders an offer entity.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.OfferEntity

interface OfferCustomerActivityView : BaseMvpView {

    fun show(offerEntity: OfferEntity)

}
