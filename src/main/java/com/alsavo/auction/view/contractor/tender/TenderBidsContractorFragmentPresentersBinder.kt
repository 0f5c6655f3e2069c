/*
 * Tells Moxy how to fill the fragment's @InjectPresenter field. getPresenterFields lists one
 * PresenterField, which creates a TenderBidsContractorFragmentPresenter when Moxy needs one and
 * assigns it to target.presenter.
 */
package com.alsavo.auction.view.contractor.tender

class `TenderBidsContractorFragment$$PresentersBinder` : moxy.PresenterBinder<TenderBidsContractorFragment>() {
    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in TenderBidsContractorFragment>> {
        return java.util.ArrayList(
            java.util.Arrays.asList<moxy.presenter.PresenterField<in TenderBidsContractorFragment>>(
                PresenterBinder()
            )
        )
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<TenderBidsContractorFragment>(
        "presenter",
        null,
        com.alsavo.auction.view.contractor.tender.TenderBidsContractorFragmentPresenter::class.java
    ) {
        override fun bind(target: TenderBidsContractorFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast succeeds only for TenderBidsContractorFragmentPresenter; any other
            // presenter type throws ClassCastException.
            target.presenter =
                    presenter as com.alsavo.auction.view.contractor.tender.TenderBidsContractorFragmentPresenter
        }

        override fun providePresenter(target: TenderBidsContractorFragment): moxy.MvpPresenter<*> {
            // Returns a fresh presenter built with no arguments; its bids stay unset until the
            // fragment calls load.
            return com.alsavo.auction.view.contractor.tender.TenderBidsContractorFragmentPresenter()
        }
    }
}
