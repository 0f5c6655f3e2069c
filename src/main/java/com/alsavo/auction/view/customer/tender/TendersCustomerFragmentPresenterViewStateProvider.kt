/*
 * Gives Moxy a new TendersCustomerFragmentView$$State on every getViewState call.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TendersCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = 
    `TendersCustomerFragmentView$$State`()

}
