/*
 * Gives Moxy a new DealsCustomerFragmentView$$State as the view state for
 * DealsCustomerFragmentPresenter.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealsCustomerFragmentPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealsCustomerFragmentView$$State`()
    }
}
