/*
 * Supplies Moxy with a fresh OfferDetailContractorFragmentView$$State, which the detail presenter
 * uses as its viewState.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferDetailContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `OfferDetailContractorFragmentView$$State`()
}
