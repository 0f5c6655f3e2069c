/*
 * Supplies the Moxy view state that records view commands for DealContractorActivityPresenter and
 * replays them.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealContractorActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealContractorActivityView$$State`()
    }
}
