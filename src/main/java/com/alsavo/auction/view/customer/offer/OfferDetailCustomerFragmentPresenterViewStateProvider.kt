/*
 * Gives Moxy the view state for the detail presenter, creating a new
 * OfferDetailCustomerFragmentView$$State on each call.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferDetailCustomerFragmentPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OfferDetailCustomerFragmentView$$State`()
    }

}
