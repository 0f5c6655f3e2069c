/*
 * Gives Moxy the map presenter's view state, creating a new OfferMapCustomerFragmentView$$State on
 * each call.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferMapCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OfferMapCustomerFragmentView$$State`()
    }
}
