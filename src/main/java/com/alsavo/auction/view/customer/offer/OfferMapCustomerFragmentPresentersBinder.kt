/*
 * Lets Moxy fill the map fragment's presenter field. It lists a single field, named presenter and
 * without a tag. providePresenter creates the presenter, and bind assigns to the fragment the
 * presenter Moxy passes back.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `OfferMapCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<OfferMapCustomerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OfferMapCustomerFragment>> {
        return mutableListOf(PresenterBinder())
    }

    /**
     * The field name is given as presenter and the tag is null.
     */
    inner class PresenterBinder : PresenterField<OfferMapCustomerFragment>("presenter", null, OfferMapCustomerFragmentPresenter::class.java) {
        override fun bind(delegatedMvpView: OfferMapCustomerFragment, presenter: MvpPresenter<*>) {
            delegatedMvpView.presenter = presenter as OfferMapCustomerFragmentPresenter
        }

        override fun providePresenter(delegatedMvpView: OfferMapCustomerFragment): MvpPresenter<*> {
            return OfferMapCustomerFragmentPresenter()
        }
    }
}
