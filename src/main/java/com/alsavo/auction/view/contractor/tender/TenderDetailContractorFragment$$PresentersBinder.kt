/*
 * Tells Moxy how to fill the one presenter field of TenderDetailContractorFragment.
 * getPresenterFields returns a one-element list holding a PresenterBinder. That binder names the
 * field "presenter" and passes no tag. When Moxy needs a presenter it calls providePresenter to
 * create a new one, and bind then casts it and writes it into the fragment.
 */
package com.alsavo.auction.view.contractor.tender

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the @InjectPresenter field of the fragment
class `TenderDetailContractorFragment$$PresentersBinder` : moxy.PresenterBinder<TenderDetailContractorFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TenderDetailContractorFragment>> {
        val presenterField = ArrayList<PresenterField<in TenderDetailContractorFragment>>(1)
        presenterField.add(PresenterBinder())
        return presenterField
    }

    inner class PresenterBinder : PresenterField<TenderDetailContractorFragment>(
            "presenter",
            null,
            TenderDetailContractorFragmentPresenter::class.java
    ) {
        override fun bind(target: TenderDetailContractorFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy hands back the presenter type declared in the constructor
            // above.
            target.presenter = presenter as TenderDetailContractorFragmentPresenter
        }

        override fun providePresenter(fragment: TenderDetailContractorFragment) : MvpPresenter<*> {
            return TenderDetailContractorFragmentPresenter(

            )
        }

    }
}
