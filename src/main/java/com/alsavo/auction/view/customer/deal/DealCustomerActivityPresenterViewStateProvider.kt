/*
 * Supplies the view state object through which the presenter reaches DealCustomerActivityView.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealCustomerActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> = `DealCustomerActivityView$$State`()
}
