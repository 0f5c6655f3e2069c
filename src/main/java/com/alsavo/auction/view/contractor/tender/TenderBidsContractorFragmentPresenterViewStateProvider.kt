/*
 * Supplies a new TenderBidsContractorFragmentView$$State each time Moxy asks for the presenter's
 * view state.
 */
package com.alsavo.auction.view.contractor.tender

class `TenderBidsContractorFragmentPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> {
        return com.alsavo.auction.view.contractor.tender.`TenderBidsContractorFragmentView$$State`()
    }
}
