/*
 * Tells Moxy how to create a DealsContractorFragmentPresenter for the fragment's presenter field
 * and how to assign it back to that field.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DealsContractorFragment$$PresentersBinder` : PresenterBinder<DealsContractorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DealsContractorFragment>> {
        // Capacity 1 because the fragment has a single injected presenter.
        val presenters = ArrayList<PresenterField<in DealsContractorFragment>>(1)

        // Uses the tag "presenter" and passes null as the presenter id.
        val presenterField = object : PresenterField<DealsContractorFragment>("presenter", null, DealsContractorFragmentPresenter::class.java) {

            override fun bind(target: DealsContractorFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as DealsContractorFragmentPresenter
            }

            // Returns a new presenter on each call.
            override fun providePresenter(target: DealsContractorFragment): MvpPresenter<*> {
                return DealsContractorFragmentPresenter()
            }

        }

        presenters.add(presenterField)

        return presenters
    }

}
