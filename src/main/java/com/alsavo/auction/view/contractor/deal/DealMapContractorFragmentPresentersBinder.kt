/*
 * Tells Moxy how to fill the fragment's presenter field: one field binder is listed,
 * providePresenter creates the presenter, and bind stores it on the fragment.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DealMapContractorFragment$$PresentersBinder` :
    moxy.PresenterBinder<DealMapContractorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DealMapContractorFragment>> {
        val presenter: MutableList<PresenterField<in DealMapContractorFragment>> = mutableListOf()

        // A single entry, matching the fragment's one injected presenter field.
        presenter.add(PresenterBinder())

        return presenter
    }

    inner class PresenterBinder :
        PresenterField<DealMapContractorFragment>(
            "presenter",
            null,
            DealMapContractorFragmentPresenter::class.java
        ) {
        override fun bind(
            target: DealMapContractorFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter always returns this presenter type.
            target.presenter =
                presenter as DealMapContractorFragmentPresenter
        }

        /**
         * A new presenter is built on every call; Moxy passes it to bind.
         */
        override fun providePresenter(delegateTag: DealMapContractorFragment): MvpPresenter<*> {
            return DealMapContractorFragmentPresenter()
        }
    }
}
