/*
 * Tells Moxy how to fill the activity's presenter field. A single PresenterField names the field
 * "presenter", creates a new DealContractorActivityPresenter and assigns it to the activity.
 */
package com.alsavo.auction.view.contractor.deal

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `DealContractorActivity$$PresentersBinder` : moxy.PresenterBinder<DealContractorActivity>() {
    inner class PresenterBinder : PresenterField<DealContractorActivity>(
        "presenter",
        null,
        DealContractorActivityPresenter::class.java
    ) {
        override fun bind(target: DealContractorActivity, presenter: MvpPresenter<*>?) {
            // This cast holds because providePresenter only ever creates this presenter type.
            target.presenter = presenter as DealContractorActivityPresenter
        }

        override fun providePresenter(delegateTag: DealContractorActivity): MvpPresenter<*> =
            DealContractorActivityPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in DealContractorActivity>> {
        // A capacity of one matches the activity's single presenter field.
        return ArrayList<PresenterField<in DealContractorActivity>>(1).apply {
            add(PresenterBinder())
        }
    }
}
