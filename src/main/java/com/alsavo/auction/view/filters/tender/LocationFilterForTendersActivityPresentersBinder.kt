/*
 * Tells Moxy how to fill the activity's presenter field. The single PresenterField entry names the
 * field "presenter", has a null tag, and gives the presenter class.
 */
package com.alsavo.auction.view.filters.tender

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LocationFilterForTendersActivity$$PresentersBinder` :
    moxy.PresenterBinder<LocationFilterForTendersActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LocationFilterForTendersActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<LocationFilterForTendersActivity>(
        "presenter",
        null,
        LocationFilterForTendersActivityPresenter::class.java
    ) {
        override fun bind(
            target: LocationFilterForTendersActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast succeeds only because providePresenter below creates this exact presenter
            // type.
            target.presenter = presenter as LocationFilterForTendersActivityPresenter
        }

        /**
         * A new presenter is created every time Moxy asks for one. Whether an existing one is
         * reused is up to Moxy's presenter store.
         */
        override fun providePresenter(delegateTag: LocationFilterForTendersActivity): MvpPresenter<*> {
            return LocationFilterForTendersActivityPresenter()
        }
    }
}
