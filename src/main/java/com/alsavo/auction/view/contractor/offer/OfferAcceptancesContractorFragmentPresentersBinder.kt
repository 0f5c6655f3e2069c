/*
 * Connects the acceptances fragment to its presenter for Moxy. One field entry describes the
 * presenter property, creates the presenter and writes it into the fragment.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OfferAcceptancesContractorFragment$$PresentersBinder` : moxy.PresenterBinder<OfferAcceptancesContractorFragment>() {

    inner class PresenterBinder : PresenterField<OfferAcceptancesContractorFragment>("presenter", null, OfferAcceptancesContractorFragmentPresenter::class.java) {

        override fun bind(target: OfferAcceptancesContractorFragment, presenter: MvpPresenter<*>) {
            // This assignment fills the lateinit presenter property that argLoad later calls.
            target.presenter = presenter as OfferAcceptancesContractorFragmentPresenter
        }

        override fun providePresenter(target: OfferAcceptancesContractorFragment): MvpPresenter<*> {
            return OfferAcceptancesContractorFragmentPresenter()
        }
    }

    override fun getPresenterFields(): kotlin.collections.List<PresenterField<in OfferAcceptancesContractorFragment>> {
        // The list holds exactly one entry, for the fragment's single presenter property.
        return arrayListOf(PresenterBinder())
    }
}
