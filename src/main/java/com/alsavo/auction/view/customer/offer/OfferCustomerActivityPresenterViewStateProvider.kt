/*
 * Supplies the Moxy view state for this presenter, creating a new OfferCustomerActivityView$$State
 * on each call.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferCustomerActivityPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OfferCustomerActivityView$$State`()
    }

}
