/*
 * Gives Moxy a new TenderDetailContractorFragmentView$$State object each time it asks for this
 * view state.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TenderDetailContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView>{
        return `TenderDetailContractorFragmentView$$State`()
    }
}
