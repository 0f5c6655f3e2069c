/*
 * Links the offers fragment to its presenter. It declares one presenter field named presenter,
 * creates a new OffersCustomerFragmentPresenter when asked for one, and writes the presenter it is
 * given into the fragment's presenter property.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OffersCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<OffersCustomerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OffersCustomerFragment>> {
        val presenters: MutableList<PresenterField<in OffersCustomerFragment>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<OffersCustomerFragment>(
        "presenter",
        null,
        OffersCustomerFragmentPresenter::class.java
    ) {
        override fun bind(view: OffersCustomerFragment, presenter: MvpPresenter<*>) {
            // The cast holds for the instances that providePresenter creates, because they are
            // always of this type.
            view.presenter = presenter as OffersCustomerFragmentPresenter
        }

        override fun providePresenter(delegateView: OffersCustomerFragment): MvpPresenter<*> {
            return OffersCustomerFragmentPresenter()
        }

    }
}
