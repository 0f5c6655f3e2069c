/*
 * Moxy view-state provider: each getViewState call returns a new
 * MyAccountContractorFragmentView$$State, which Moxy uses to replay commands to the view.
 */
package com.alsavo.auction.view.contractor.account

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyAccountContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyAccountContractorFragmentView$$State`()
    }

}
