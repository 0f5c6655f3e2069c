/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single
 * PresenterField. Its providePresenter creates a new DealsCustomerFragmentPresenter, and bind
 * assigns that instance to target.presenter.
 */
package com.alsavo.auction.view.customer.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DealsCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<DealsCustomerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DealsCustomerFragment>> {
        val list = ArrayList<PresenterField<in DealsCustomerFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<DealsCustomerFragment>(
        "presenter",
        null,
        DealsCustomerFragmentPresenter::class.java
    ) {
        override fun bind(target: DealsCustomerFragment, presenter: MvpPresenter<*>) {
            // The cast expects the DealsCustomerFragmentPresenter created by providePresenter.
            target.presenter = presenter as DealsCustomerFragmentPresenter
        }

        override fun providePresenter(delegateProvider: DealsCustomerFragment): MvpPresenter<*> {
            return DealsCustomerFragmentPresenter()
        }

    }
}
