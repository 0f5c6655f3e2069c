/*
 * Presenter for the QR fragment view whose only own work is handing itself to App.appComponent for
 * injection; @InjectViewState pairs it with a view state.
 */
package com.alsavo.auction.view.qr

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ShowQrFragmentPresenter : BasePresenter<ShowQrFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }
}
