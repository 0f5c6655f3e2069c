/*
 * Gives Moxy the view-state object that records and replays commands for the account view.
 */
package com.alsavo.auction.view.customer.account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyAccountCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyAccountCustomerFragmentView$$State`()
    }
}
