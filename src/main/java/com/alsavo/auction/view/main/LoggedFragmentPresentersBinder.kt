/*
 * Tells Moxy how to fill LoggedFragment's presenter field. It declares one field named presenter
 * with a null tag, creates a new LoggedFragmentPresenter whenever Moxy asks for one, and assigns
 * the instance Moxy hands back onto the fragment.
 */
package com.alsavo.auction.view.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LoggedFragment$$PresentersBinder` : moxy.PresenterBinder<LoggedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LoggedFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<LoggedFragment>("presenter", null, LoggedFragmentPresenter::class.java) {
        override fun bind(target: LoggedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoggedFragmentPresenter
        }

        override fun providePresenter(delegateProvider: LoggedFragment): MvpPresenter<*> {
            return LoggedFragmentPresenter()
        }

    }
}
