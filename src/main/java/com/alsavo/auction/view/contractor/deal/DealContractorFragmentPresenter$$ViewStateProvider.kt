/*
 * Moxy view-state provider: each getViewState call returns a new
 * DealContractorFragmentView$$State.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealContractorFragmentView$$State`()
    }

}
