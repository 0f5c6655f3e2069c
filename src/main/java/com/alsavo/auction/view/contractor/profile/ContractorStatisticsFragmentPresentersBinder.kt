/*
 * Tells Moxy how to fill the fragment's presenter field. It has one field entry, tagged
 * "presenter" with no presenter id; providePresenter builds a new presenter with no arguments, and
 * bind casts it and assigns it to the fragment's lateinit property.
 */
package com.alsavo.auction.view.contractor.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContractorStatisticsFragment$$PresentersBinder` :
    moxy.PresenterBinder<ContractorStatisticsFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<in ContractorStatisticsFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<ContractorStatisticsFragment>(
        "presenter",
        null,
        ContractorStatisticsFragmentPresenter::class.java
    ) {
        override fun bind(
            target: ContractorStatisticsFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as ContractorStatisticsFragmentPresenter
        }

        override fun providePresenter(delegateTag: ContractorStatisticsFragment): MvpPresenter<*> {
            return ContractorStatisticsFragmentPresenter()
        }
    }
}
