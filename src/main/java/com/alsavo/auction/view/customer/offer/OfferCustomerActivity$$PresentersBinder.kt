/*
 * Supplies Moxy with the one presenter field of OfferCustomerActivity, which creates an
 * OfferCustomerActivityPresenter and stores it in the activity's presenter property.
 * getPresenterFields returns the list of field entries that create and attach presenters.
 */
package com.alsavo.auction.view.customer.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OfferCustomerActivity$$PresentersBinder` : moxy.PresenterBinder<OfferCustomerActivity>() {

    /**
     * Entry for the activity's "presenter" property, typed to OfferCustomerActivityPresenter.
     */
    inner class PresenterBinder : PresenterField<OfferCustomerActivity>("presenter",
            null, OfferCustomerActivityPresenter::class.java) {
        override fun providePresenter(delegated: OfferCustomerActivity): MvpPresenter<*> {
            return OfferCustomerActivityPresenter()
        }

        override fun bind(target: OfferCustomerActivity, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by providePresenter, which only returns
            // OfferCustomerActivityPresenter.
            target.presenter = presenter as OfferCustomerActivityPresenter
        }
    }


    override fun getPresenterFields(): MutableList<PresenterField<in OfferCustomerActivity>> {
        // Capacity 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<in OfferCustomerActivity>>(1)
        presenters += PresenterBinder()
        return presenters
    }
}
