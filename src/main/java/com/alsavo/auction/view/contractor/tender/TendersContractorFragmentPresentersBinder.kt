/*
 * Tells Moxy how to fill the presenter field of TendersContractorFragment. getPresenterFields
 * returns a list with one PresenterField, named "presenter" and with a null tag. Its
 * providePresenter builds a new TendersContractorFragmentPresenter, and its bind stores the
 * presenter Moxy passes in into the fragment's lateinit field.
 */
package com.alsavo.auction.view.contractor.tender

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TendersContractorFragment$$PresentersBinder` : moxy.PresenterBinder<TendersContractorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TendersContractorFragment>> {
        val presenters = ArrayList<PresenterField<in TendersContractorFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<TendersContractorFragment>(
            "presenter",
            null,
            TendersContractorFragmentPresenter::class.java
    ) {
        override fun bind(view: TendersContractorFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            view.presenter = presenter as TendersContractorFragmentPresenter
        }

        override fun providePresenter(view: TendersContractorFragment): MvpPresenter<*> = TendersContractorFragmentPresenter()

    }
}
