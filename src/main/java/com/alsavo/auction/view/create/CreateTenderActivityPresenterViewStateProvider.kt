/*
 * Tells Moxy which view state backs CreateTenderActivityPresenter; every getViewState call returns
 * a new CreateTenderActivityView$$State.
 */
package com.alsavo.auction.view.create

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateTenderActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateTenderActivityView$$State`()
    }
}
