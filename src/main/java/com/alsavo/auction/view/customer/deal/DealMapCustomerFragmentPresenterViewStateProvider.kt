/*
 * Gives Moxy a new DealMapCustomerFragmentView state object that holds the view commands of
 * DealMapCustomerFragmentPresenter.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealMapCustomerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `DealMapCustomerFragmentView$$State`()
	}
}
