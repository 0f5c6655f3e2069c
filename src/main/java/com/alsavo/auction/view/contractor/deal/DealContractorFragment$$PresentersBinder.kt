/*
 * Moxy binder for DealContractorFragment. It declares a single presenter field, creates a
 * DealContractorFragmentPresenter when Moxy asks for one, and writes the presenter Moxy hands back
 * into the fragment's presenter property.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DealContractorFragment$$PresentersBinder` : PresenterBinder<DealContractorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DealContractorFragment>> {
        val presenters = ArrayList<PresenterField<in DealContractorFragment>>(1)

        val presenterField = object : PresenterField<DealContractorFragment>("presenter", null, DealContractorFragmentPresenter::class.java) {

            override fun bind(target: DealContractorFragment, presenter: MvpPresenter<*>) {
                // The cast expects a DealContractorFragmentPresenter, which is the class given to
                // the field above.
                target.presenter = presenter as DealContractorFragmentPresenter
            }

            override fun providePresenter(target: DealContractorFragment): MvpPresenter<*> {
                // The fragment's own data is not used, so every presenter created here starts out
                // the same.
                return DealContractorFragmentPresenter()
            }

        }

        presenters.add(presenterField)

        return presenters
    }

}
