/*
 * Tells Moxy that CreateLocFilterActivity has one presenter field. providePresenter creates a
 * CreateLocFilterActivityPresenter, and bind stores it in the activity's presenter property.
 */
package com.alsavo.auction.view.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateLocFilterActivity$$PresentersBinder` :
    moxy.PresenterBinder<CreateLocFilterActivity>() {


    override fun getPresenterFields(): MutableList<PresenterField<in CreateLocFilterActivity>> {

        val presenters = java.util.ArrayList<PresenterField<in CreateLocFilterActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        moxy.presenter.PresenterField<CreateLocFilterActivity>(
            "presenter",
            null,
            CreateLocFilterActivityPresenter::class.java
        ) {

        override fun bind(
            target: CreateLocFilterActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on Moxy passing back the instance made by providePresenter, which is
            // always of this presenter type.
            target.presenter = presenter as CreateLocFilterActivityPresenter
        }

        override fun providePresenter(
            delegated: CreateLocFilterActivity
        ): MvpPresenter<*> =
            CreateLocFilterActivityPresenter()
    }
}
