/*
 * Tells Moxy how to fill UnLoggedFragment's presenter field. It lists a single field binder, which
 * creates a new UnLoggedFragmentPresenter when asked. It then stores the presenter Moxy returns
 * into the fragment's lateinit property.
 */
package com.alsavo.auction.view.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnLoggedFragment$$PresentersBinder` : moxy.PresenterBinder<UnLoggedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in UnLoggedFragment>> {
        return mutableListOf<PresenterField<in UnLoggedFragment>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<UnLoggedFragment>("presenter", null, UnLoggedFragmentPresenter::class.java) {
        override fun bind(target: UnLoggedFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy passes a presenter of another
            // type.
            target.presenter = presenter as UnLoggedFragmentPresenter
        }

        override fun providePresenter(delegateTag: UnLoggedFragment): MvpPresenter<*> {
            return UnLoggedFragmentPresenter()
        }
    }
}
