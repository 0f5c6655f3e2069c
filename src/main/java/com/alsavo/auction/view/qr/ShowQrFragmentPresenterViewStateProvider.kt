/*
 * Supplies a new ShowQrFragmentView view state object each time getViewState is called.
 */
package com.alsavo.auction.view.qr

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ShowQrFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShowQrFragmentView$$State`()
    }
}
