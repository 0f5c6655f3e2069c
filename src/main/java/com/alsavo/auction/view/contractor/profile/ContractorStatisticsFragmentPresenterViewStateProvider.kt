package com.alsavo.auction.view.contractor.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated class names
class `ContractorStatisticsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * The state class is created fresh on each call, so nothing is shared between presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ContractorStatisticsFragmentView$$State`()
}
