/*
 * Supplies the Moxy view state for the offer presenter, creating a new OfferContractorActivityView
 * state holder on each call.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OfferContractorActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OfferContractorActivityView$$State`()
    }

}
