/*
 * Gives Moxy a new ContractorActivityView$$State each time ContractorPresenter's view state is
 * requested.
 */
package com.alsavo.auction.view.contractor

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContractorPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContractorActivityView$$State`()
    }
}
