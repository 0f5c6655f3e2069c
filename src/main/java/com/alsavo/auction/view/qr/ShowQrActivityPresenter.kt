/*
 * Presenter for the QR screen; its only own code requests injection from the application's
 * component.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ShowQrActivityPresenter : BasePresenter<ShowQrActivityView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }
}
