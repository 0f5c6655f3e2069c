/*
 * Tells Moxy how to fill the fragment's presenter field. The only PresenterField is named
 * "presenter" and has a null tag. Its providePresenter creates a new
 * BidsContractorFragmentPresenter, and bind casts the presenter it receives to that type before
 * assigning it to the fragment.
 */
package com.alsavo.auction.view.contractor.bid

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BidsContractorFragment$$PresentersBinder` : moxy.PresenterBinder<BidsContractorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BidsContractorFragment>> =
            mutableListOf<PresenterField<in BidsContractorFragment>>().apply { add(PresenterBinder()) }

    inner class PresenterBinder : PresenterField<BidsContractorFragment>(
            "presenter", null,
            BidsContractorFragmentPresenter::class.java) {
        override fun bind(target: BidsContractorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BidsContractorFragmentPresenter
        }

        override fun providePresenter(target: BidsContractorFragment): MvpPresenter<*> =
                BidsContractorFragmentPresenter()
    }
}
