/*
 * Adds no methods of its own, so every call comes from BaseMvpView.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.base.BaseMvpView

interface OfferMapCustomerFragmentView : BaseMvpView {

}
