/*
 * Moxy binder for CreateTenderActivity. It describes its single presenter field with a named
 * nested class, and getPresenterFields returns a new instance of that class on every call.
 */
package com.alsavo.auction.view.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateTenderActivity$$PresentersBinder` : moxy.PresenterBinder<CreateTenderActivity>() {

    /**
     * This nested PresenterBinder is a field descriptor, not the moxy.PresenterBinder that the
     * outer class extends. That name clash is why the outer one is written fully qualified.
     */
    class PresenterBinder :
        PresenterField<CreateTenderActivity>(
            "presenter",
            null,
            CreateTenderActivityPresenter::class.java
        ) {

        override fun bind(target: CreateTenderActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateTenderActivityPresenter
        }

        override fun providePresenter(delegateTarget: CreateTenderActivity): MvpPresenter<*> {
            return CreateTenderActivityPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CreateTenderActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
