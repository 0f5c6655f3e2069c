/*
 * Connects OfferContractorActivity to its presenter for Moxy through a single field entry. That
 * entry builds an OfferContractorActivityPresenter and writes it into the activity's presenter
 * property.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OfferContractorActivity$$PresentersBinder` : moxy.PresenterBinder<OfferContractorActivity>() {

    inner class PresenterBinder : PresenterField<OfferContractorActivity>("presenter", null, OfferContractorActivityPresenter::class.java) {

        override fun bind(target: OfferContractorActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OfferContractorActivityPresenter
        }

        override fun providePresenter(target: OfferContractorActivity): MvpPresenter<*> {
            // Creates a presenter with no arguments; the offer reaches it later through the
            // activity's call to load in argLoad.
            return OfferContractorActivityPresenter()
        }
    }

    override fun getPresenterFields(): kotlin.collections.List<PresenterField<in OfferContractorActivity>> {
        return arrayListOf(PresenterBinder())
    }
}
