/*
 * Declares the deal screen's view, adding two calls that hide item menus.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.base.BaseMvpView

interface DealCustomerActivityView : BaseMvpView {

    fun hideTenderItemMenu()
    fun hideOfferItemMenu()
}
