/*
 * Hands Moxy a new CreateOfferActivityView$$State on every getViewState call, as the view state
 * for CreateOfferActivityPresenter.
 */
package com.alsavo.auction.view.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateOfferActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `CreateOfferActivityView$$State`()
}
