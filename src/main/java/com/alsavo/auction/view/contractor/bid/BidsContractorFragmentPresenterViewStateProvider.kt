/*
 * Returns a new BidsContractorFragmentView$$State each time Moxy requests the presenter's view
 * state.
 */
package com.alsavo.auction.view.contractor.bid

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BidsContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BidsContractorFragmentView$$State`()
    }
}
