/*
 * Tells Moxy how to fill QrFragment's presenter field. getPresenterFields returns one field
 * descriptor. Its providePresenter creates a new ShowQrFragmentPresenter, and bind casts the
 * instance Moxy hands back and assigns it to the fragment.
 */
package com.alsavo.auction.view.qr

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `QrFragment$$PresentersBinder` : moxy.PresenterBinder<QrFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in QrFragment>> {
        val presenters = ArrayList<PresenterField<in QrFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    inner class PresenterBinder : PresenterField<QrFragment>("presenter", null, ShowQrFragmentPresenter::class.java) {
        override fun bind(target: QrFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShowQrFragmentPresenter
        }
        override fun providePresenter(delegateTag: QrFragment): MvpPresenter<*> {
            return ShowQrFragmentPresenter()
        }
    }
}
