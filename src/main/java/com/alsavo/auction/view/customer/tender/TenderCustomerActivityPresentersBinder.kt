/*
 * Connects TenderCustomerActivity to Moxy. It declares a single presenter field named "presenter"
 * with a null tag. providePresenter creates a new TenderCustomerActivityPresenter, and bind writes
 * the presenter into the activity's lateinit property.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TenderCustomerActivity$$PresentersBinder` : moxy.PresenterBinder<TenderCustomerActivity>() {
    inner class PresenterBinder : PresenterField<TenderCustomerActivity>(
        "presenter",
        null,
        TenderCustomerActivityPresenter::class.java
    ) {
        override fun bind(activity: TenderCustomerActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over a presenter of any other type.
            activity.presenter = presenter as TenderCustomerActivityPresenter
        }

        override fun providePresenter(activity: TenderCustomerActivity): MvpPresenter<*> {
            return TenderCustomerActivityPresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<in TenderCustomerActivity>> {
        // The list holds exactly one entry, because the activity has only this one injected
        // presenter.
        val presenterFields: MutableList<PresenterField<in TenderCustomerActivity>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
