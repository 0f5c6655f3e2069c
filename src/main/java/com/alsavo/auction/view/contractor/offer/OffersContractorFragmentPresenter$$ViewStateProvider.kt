/*
 * Moxy view-state provider: each getViewState call returns a new
 * OffersContractorFragmentView$$State, which Moxy uses to replay commands.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OffersContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OffersContractorFragmentView$$State`()
    }

}
