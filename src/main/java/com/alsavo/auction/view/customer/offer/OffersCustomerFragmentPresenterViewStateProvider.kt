/*
 * Supplies the view-state object through which the offers presenter sends commands to the
 * fragment.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OffersCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OffersCustomerFragmentView$$State`()
    }

}
