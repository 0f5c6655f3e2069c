/*
 * Tells Moxy how to fill the detail fragment's presenter field. It provides a single
 * PresenterField named "presenter" with a null tag argument. That field creates a new
 * TenderDetailCustomerFragmentPresenter on request and assigns it back to the fragment.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField

class `TenderDetailCustomerFragment$$PresentersBinder` :
    moxy.PresenterBinder<TenderDetailCustomerFragment>() {

    public override fun getPresenterFields() =
        arrayListOf<PresenterField<in TenderDetailCustomerFragment>>(
            PresenterBinder()
        )

    inner class PresenterBinder : moxy.presenter.PresenterField<com.alsavo.auction.view.customer.tender.TenderDetailCustomerFragment>(
        "presenter",
        null, TenderDetailCustomerFragmentPresenter::class.java
    ) {

        override fun bind(
            target: TenderDetailCustomerFragment,
            presenter: MvpPresenter<out MvpView>
        ) {
            // The cast holds for presenters made here, since providePresenter returns only this
            // exact type.
            target.presenter = presenter as TenderDetailCustomerFragmentPresenter
        }

        override fun providePresenter(delegateTag: TenderDetailCustomerFragment): MvpPresenter<out MvpView> {
            return TenderDetailCustomerFragmentPresenter()
        }
    }

}
