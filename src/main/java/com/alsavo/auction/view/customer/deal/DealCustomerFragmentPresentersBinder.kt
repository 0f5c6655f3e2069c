/*
 * Connects DealCustomerFragment's presenter field to Moxy. getPresenterFields returns one
 * PresenterField named "presenter". Its providePresenter creates a new
 * DealCustomerFragmentPresenter, and bind casts that instance and assigns it to the fragment.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DealCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<DealCustomerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DealCustomerFragment>> {
        val presenters = ArrayList<PresenterField<in DealCustomerFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<DealCustomerFragment>(
            "presenter",
            null,
            DealCustomerFragmentPresenter::class.java
    ) {
        override fun bind(fragment: DealCustomerFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as DealCustomerFragmentPresenter
        }

        override fun providePresenter(fragment: DealCustomerFragment): MvpPresenter<*> {
            return DealCustomerFragmentPresenter()
        }
    }
}
