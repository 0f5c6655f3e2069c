/*
 * Hands Moxy a new ShowQrActivityView state object each time it asks for this presenter's view
 * state.
 */
package com.alsavo.auction.view.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy ViewState provider
 * */
class `ShowQrActivityPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShowQrActivityView$$State`()
}
