/*
 * Tells Moxy how to fill ReadQrActivity's presenter field. getPresenterFields returns one
 * descriptor with a null tag. Its providePresenter creates a new ReadQrActivityPresenter, and bind
 * casts the instance Moxy supplies and stores it in the activity.
 */
package com.alsavo.auction.view.qr

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReadQrActivity$$PresentersBinder` : moxy.PresenterBinder<ReadQrActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReadQrActivity>> {
        val presenters = ArrayList<PresenterField<in ReadQrActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
    inner class PresenterBinder : PresenterField<ReadQrActivity>("presenter", null, ReadQrActivityPresenter::class.java) {
        override fun bind(target: ReadQrActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReadQrActivityPresenter
        }
        override fun providePresenter(delegateTag: ReadQrActivity): MvpPresenter<*> {
            return ReadQrActivityPresenter()
        }
    }
}
