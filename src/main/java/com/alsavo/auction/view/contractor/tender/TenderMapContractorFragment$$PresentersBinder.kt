/*
 * Tells Moxy how to fill the one presenter field of TenderMapContractorFragment.
 * getPresenterFields returns a one-element list with a PresenterBinder for the untagged field
 * "presenter". providePresenter creates a new TenderMapContractorFragmentPresenter whenever Moxy
 * needs one, and bind casts it and stores it into the fragment.
 */
package com.alsavo.auction.view.contractor.tender

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of the fragment
class `TenderMapContractorFragment$$PresentersBinder` : moxy.PresenterBinder<TenderMapContractorFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TenderMapContractorFragment>> {
        val presenterField = ArrayList<PresenterField<in TenderMapContractorFragment>>(1)
        presenterField.add(PresenterBinder())
        return presenterField
    }

    inner class PresenterBinder : PresenterField<TenderMapContractorFragment>(
            "presenter",
            null,
            TenderMapContractorFragmentPresenter::class.java
    ) {
        override fun bind(target: TenderMapContractorFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter class declared in the constructor
            // above.
            target.presenter = presenter as TenderMapContractorFragmentPresenter
        }

        override fun providePresenter(fragment: TenderMapContractorFragment) : MvpPresenter<*> {
            return TenderMapContractorFragmentPresenter(

            )
        }

    }
}
