/*
 * Tells Moxy how to fill the activity's presenter field. The list holds one field descriptor,
 * which creates a new ShowQrActivityPresenter and assigns it to the activity's presenter property.
 */
package com.alsavo.auction.view.qr

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy presenter binder
 * */
class `ShowQrActivity$$PresentersBinder` : moxy.PresenterBinder<ShowQrActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ShowQrActivity>> =
        mutableListOf<PresenterField<in ShowQrActivity>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<ShowQrActivity>(
        "presenter",
        null,
        ShowQrActivityPresenter::class.java
    ) {
        override fun bind(target: ShowQrActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing back the presenter made by providePresenter.
            target.presenter = presenter as ShowQrActivityPresenter
        }

        override fun providePresenter(delegateTag: ShowQrActivity?): MvpPresenter<*> =
            ShowQrActivityPresenter()
    }
}
