/*
 * Supplies the presenter with a new state object for TenderCustomerActivityView.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TenderCustomerActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TenderCustomerActivityView$$State`()
    }
}
