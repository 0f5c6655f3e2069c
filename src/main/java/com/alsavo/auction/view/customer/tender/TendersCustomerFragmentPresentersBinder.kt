/*
 * Tells Moxy how to fill the fragment's presenter field. It has one PresenterField, keyed by the
 * name "presenter" with a null tag. Its providePresenter creates a new
 * TendersCustomerFragmentPresenter, and bind assigns the instance to the fragment.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TendersCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<TendersCustomerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TendersCustomerFragment>> =
        listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<TendersCustomerFragment>(
            "presenter", null, TendersCustomerFragmentPresenter::class.java) {

        override fun bind(target: TendersCustomerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the passed presenter is of any other type.
            target.presenter =  presenter as TendersCustomerFragmentPresenter
        }

        override fun providePresenter(delegated: TendersCustomerFragment): MvpPresenter<*> =
            TendersCustomerFragmentPresenter()

    }

}
