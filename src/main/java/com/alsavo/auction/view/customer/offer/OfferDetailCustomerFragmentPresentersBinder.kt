/*
 * Lets Moxy fill the detail fragment's presenter field. It lists a single field, named presenter
 * and without a tag. providePresenter creates a new presenter, and bind assigns to the fragment
 * the presenter Moxy passes back.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `OfferDetailCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<OfferDetailCustomerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OfferDetailCustomerFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<OfferDetailCustomerFragment>(
            "presenter",
            null,
            OfferDetailCustomerFragmentPresenter::class.java
        ) {
        override fun bind(delegatedMvpView: OfferDetailCustomerFragment, presenter: MvpPresenter<*>) {
            // The cast holds only if Moxy passes an OfferDetailCustomerFragmentPresenter, such as
            // the one providePresenter created.
            delegatedMvpView.presenter = presenter as OfferDetailCustomerFragmentPresenter
        }

        /**
         * Builds a fresh presenter and ignores the fragment argument.
         */
        override fun providePresenter(delegatedMvpView: OfferDetailCustomerFragment): MvpPresenter<*> {
            return OfferDetailCustomerFragmentPresenter()
        }
    }
}
