/*
 * Tells Moxy about the one presenter field in ContractorProfileActivity. It names the field
 * "presenter", gives it no tag, and types it as ContractorProfileActivityPresenter. Moxy gets a
 * new instance from providePresenter and assigns it back through bind.
 */
package com.alsavo.auction.view.contractor.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContractorProfileActivity$$PresentersBinder` : moxy.PresenterBinder<ContractorProfileActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ContractorProfileActivity>> =
        ArrayList<PresenterField<in ContractorProfileActivity>>(1).also {
            it.add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<ContractorProfileActivity>(
        "presenter",
        null, ContractorProfileActivityPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter only ever creates this presenter type.
         */
        override fun bind(`object`: ContractorProfileActivity, presenter: MvpPresenter<*>) {
            `object`.presenter = presenter as ContractorProfileActivityPresenter
        }

        override fun providePresenter(`object`: ContractorProfileActivity): MvpPresenter<*> {
            return ContractorProfileActivityPresenter()
        }
    }
}
