/*
 * Gives Moxy the view state for the acceptances presenter, building a new
 * `OfferAcceptancesContractorFragmentView$$State` on each call.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferAcceptancesContractorFragmentPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OfferAcceptancesContractorFragmentView$$State`()
    }
}
