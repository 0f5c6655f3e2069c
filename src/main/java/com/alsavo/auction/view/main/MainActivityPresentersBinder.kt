/*
 * Tells Moxy how to fill MainActivity's presenter field. It declares one field named presenter
 * with a null tag, creates a new MainActivityPresenter whenever Moxy asks for one, and assigns the
 * instance Moxy hands back onto the activity.
 */
package com.alsavo.auction.view.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<MainActivity>("presenter", null, MainActivityPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainActivityPresenter
        }

        override fun providePresenter(delegateProvider: MainActivity): MvpPresenter<*> {
            return MainActivityPresenter()
        }

    }
}
