/*
 * Fills TenderContractorActivity's @InjectPresenter field for Moxy with one PresenterField, which
 * creates a new TenderContractorActivityPresenter and assigns it to target.presenter.
 */
package com.alsavo.auction.view.contractor.tender

class `TenderContractorActivity$$PresentersBinder` : moxy.PresenterBinder<TenderContractorActivity>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in TenderContractorActivity>> {
        return java.util.ArrayList(
            java.util.Arrays.asList<moxy.presenter.PresenterField<in TenderContractorActivity>>(
                PresenterBinder()
            )
        )
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<TenderContractorActivity>(
        "presenter",
        null,
        TenderContractorActivityPresenter::class.java
    ) {
        override fun bind(target: TenderContractorActivity, presenter: moxy.MvpPresenter<*>) {
            // The cast succeeds only for TenderContractorActivityPresenter; any other presenter
            // type throws ClassCastException.
            target.presenter = presenter as TenderContractorActivityPresenter
        }

        override fun providePresenter(target: TenderContractorActivity): moxy.MvpPresenter<*> {
            // The presenter starts empty; the activity fills it by calling load in onCreate.
            return TenderContractorActivityPresenter()
        }
    }
}
