/*
 * Lets the MVP library find and fill the activity's one presenter field. getPresenterFields
 * returns one field named presenter with no tag. providePresenter builds a new
 * LocationFilterActivityPresenter, and bind assigns it to the activity.
 */
package com.alsavo.auction.view.filters.location

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LocationFilterActivity$$PresentersBinder` : moxy.PresenterBinder<LocationFilterActivity>() {

    inner class PresenterBinder : PresenterField<LocationFilterActivity>(
        "presenter", null,
        LocationFilterActivityPresenter::class.java
    ) {

        override fun bind(target: LocationFilterActivity, presenter: MvpPresenter<*>) {
            // The cast succeeds only for LocationFilterActivityPresenter instances, which is the
            // type providePresenter returns.
            target.presenter = presenter as LocationFilterActivityPresenter
        }

        override fun providePresenter(target: LocationFilterActivity): MvpPresenter<*> {
            return LocationFilterActivityPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in LocationFilterActivity>> {
        val list = ArrayList<PresenterField<in LocationFilterActivity>>(1)
        list.add(PresenterBinder())
        return list
    }
}
