package com.alsavo.auction.view.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by name
class `SplashActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Commands sent through viewState go to this generated state class, not straight to the
        // activity.
        return `SplashActivityView$$State`()
    }
}
