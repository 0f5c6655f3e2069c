/*
 * Gives Moxy a fresh view-state object for the deal map presenter on each getViewState call.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealMapContractorFragmentPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealMapContractorFragmentView$$State`()
    }

}
