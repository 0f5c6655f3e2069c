/*
 * Registers SplashActivity's single presenter field with Moxy: the field named presenter, with a
 * null tag, of type SplashActivityPresenter. Moxy calls providePresenter to create the instance
 * and bind to assign it to the activity.
 */
package com.alsavo.auction.view.splash

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this class up by name
class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in SplashActivity>> {
        val list = mutableListOf<PresenterField<in SplashActivity>> ()
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<SplashActivity>(
        "presenter",
        null,
        SplashActivityPresenter::class.java
    ) {
        override fun bind(activity: SplashActivity, presenter: MvpPresenter<*>?) {
            // The cast fails if Moxy supplies any other presenter type for this field.
            activity.presenter = presenter as SplashActivityPresenter
        }

        override fun providePresenter(activity: SplashActivity): MvpPresenter<*> {
            return SplashActivityPresenter()
        }

    }
}
