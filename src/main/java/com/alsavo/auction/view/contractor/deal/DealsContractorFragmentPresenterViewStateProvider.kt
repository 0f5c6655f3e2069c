/*
 * Gives Moxy a DealsContractorFragmentView$$State as this presenter's view state.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DealsContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DealsContractorFragmentView$$State`()
    }

}
