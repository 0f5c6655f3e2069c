/*
 * Supplies Moxy with a fresh OfferMapContractorFragmentView$$State, which the map presenter uses
 * as its viewState.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OfferMapContractorFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `OfferMapContractorFragmentView$$State`()
}
