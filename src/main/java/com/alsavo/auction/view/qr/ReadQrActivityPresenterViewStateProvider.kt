/*
 * Gives Moxy a new ReadQrActivityView state object for ReadQrActivityPresenter each time one is
 * requested.
 */
package com.alsavo.auction.view.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReadQrActivityPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReadQrActivityView$$State`()
    }
}
