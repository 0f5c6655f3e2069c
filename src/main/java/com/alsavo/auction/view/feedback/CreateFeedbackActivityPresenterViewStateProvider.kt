package com.alsavo.auction.view.feedback

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its name to create the presenter's view state.
class `CreateFeedbackActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state instance rather than a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CreateFeedbackActivityView$$State`()
}
