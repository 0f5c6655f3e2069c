/*
 * Gives Moxy a new PaymentsFragmentView state object each time the presenter's view state is
 * requested.
 */
package com.alsavo.auction.view.customer.account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentsActivityPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentsFragmentView$$State`()
    }

}
