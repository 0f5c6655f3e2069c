/*
 * Gives Moxy a new CreateBidActivityView$$State instance as the view state for
 * CreateBidActivityPresenter.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateBidActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `CreateBidActivityView$$State`()
    }
}
