/*
 * Gives Moxy a new TendersContractorFragmentView$$State as the view state for
 * TendersContractorFragmentPresenter.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TendersContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TendersContractorFragmentView$$State`()
}
