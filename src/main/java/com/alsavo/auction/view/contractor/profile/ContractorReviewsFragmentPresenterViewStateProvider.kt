/*
 * Gives Moxy a new ContractorReviewsFragmentView$$State on each call, used to record and replay
 * the reviews view's commands.
 */
package com.alsavo.auction.view.contractor.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContractorReviewsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContractorReviewsFragmentView$$State`()
    }
}
