/*
 * Supplies Moxy with a new DealCustomerFragmentView$$State instance, which backs the presenter's
 * viewState.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `DealCustomerFragmentView$$State`()

}
