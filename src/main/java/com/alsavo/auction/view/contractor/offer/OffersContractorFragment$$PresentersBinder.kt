/*
 * Moxy binder for OffersContractorFragment. It declares one presenter field, creates an
 * OffersContractorFragmentPresenter when Moxy asks for one, and stores the presenter Moxy hands
 * back in the fragment's presenter property.
 */
package com.alsavo.auction.view.contractor.offer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OffersContractorFragment$$PresentersBinder` : PresenterBinder<OffersContractorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OffersContractorFragment>> {
        val presenters = ArrayList<PresenterField<in OffersContractorFragment>>(1)

        val presenterField = object : PresenterField<OffersContractorFragment>("presenter", null, OffersContractorFragmentPresenter::class.java) {

            override fun bind(target: OffersContractorFragment, presenter: MvpPresenter<*>) {
                // The cast expects an OffersContractorFragmentPresenter, which is the class given
                // to the field above.
                target.presenter = presenter as OffersContractorFragmentPresenter
            }

            override fun providePresenter(target: OffersContractorFragment): MvpPresenter<*> {
                // The fragment's own data is not used, so every presenter created here starts out
                // the same.
                return OffersContractorFragmentPresenter()
            }

        }

        presenters.add(presenterField)

        return presenters
    }

}
