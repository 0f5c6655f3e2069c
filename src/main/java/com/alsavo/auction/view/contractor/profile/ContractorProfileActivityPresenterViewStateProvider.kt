/*
 * Gives Moxy a new `ContractorProfileActivityView$$State` every time it asks for a view state.
 */
package com.alsavo.auction.view.contractor.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContractorProfileActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContractorProfileActivityView$$State`()
    }
}
