/*
 * Presenter for the QR reading screen; its only work is injecting dependencies through the app
 * component.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ReadQrActivityPresenter : BasePresenter<ReadQrActivityView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }
}
