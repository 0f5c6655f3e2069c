/*
 * Tells Moxy to give CustomerPresenter a new CustomerView$$State as its view state.
 */
package com.alsavo.auction.view.customer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CustomerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CustomerView$$State`()
}
