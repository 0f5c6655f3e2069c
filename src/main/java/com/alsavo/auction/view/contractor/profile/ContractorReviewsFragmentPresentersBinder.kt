/*
 * Tells Moxy about the one presenter field in ContractorReviewsFragment. It names the field
 * "presenter", gives it no tag, and types it as ContractorReviewsFragmentPresenter. Moxy gets a
 * new instance from providePresenter and assigns it back through bind.
 */
package com.alsavo.auction.view.contractor.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ContractorReviewsFragment$$PresentersBinder` : moxy.PresenterBinder<ContractorReviewsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ContractorReviewsFragment>> =
        ArrayList<PresenterField<in ContractorReviewsFragment>>(1).also {
            it.add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<ContractorReviewsFragment>(
        "presenter",
        null, ContractorReviewsFragmentPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter only ever creates this presenter type.
         */
        override fun bind(`object`: ContractorReviewsFragment, presenter: MvpPresenter<*>) {
            `object`.presenter = presenter as ContractorReviewsFragmentPresenter
        }

        override fun providePresenter(`object`: ContractorReviewsFragment): MvpPresenter<*> {
            return ContractorReviewsFragmentPresenter()
        }
    }
}
