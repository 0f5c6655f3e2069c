/*
 * Moxy view-state provider: each getViewState call returns a new
 * TenderContractorActivityView$$State, which Moxy uses to replay commands.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TenderContractorActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `TenderContractorActivityView$$State`()
    }

}
