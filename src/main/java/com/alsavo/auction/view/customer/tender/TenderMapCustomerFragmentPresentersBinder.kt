/*
 * Lets Moxy fill the map fragment's presenter field. A single PresenterField named "presenter"
 * creates a TenderMapCustomerFragmentPresenter on demand, and bind assigns it to the fragment.
 */
package com.alsavo.auction.view.customer.tender

import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField

class `TenderMapCustomerFragment$$PresentersBinder` : moxy.PresenterBinder<TenderMapCustomerFragment>() {

    public override fun getPresenterFields() =
        arrayListOf<PresenterField<in TenderMapCustomerFragment>>(
            PresenterBinder()
        )

    inner class PresenterBinder : PresenterField<TenderMapCustomerFragment>(
        "presenter",
        null, TenderMapCustomerFragmentPresenter::class.java
    ) {

        override fun bind(
            target: TenderMapCustomerFragment,
            presenter: MvpPresenter<out MvpView>
        ) {
            // The cast holds for presenters from this binder, because providePresenter returns
            // only this type.
            target.presenter = presenter as TenderMapCustomerFragmentPresenter
        }

        override fun providePresenter(delegateTag: TenderMapCustomerFragment): MvpPresenter<out MvpView> {
            return TenderMapCustomerFragmentPresenter()
        }
    }

}
