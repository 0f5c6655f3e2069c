/*
 * Declares the contractor tender-bids screen contract, adding a bid-list display call to
 * BaseMvpView.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.BidEntity

interface TenderBidsContractorFragmentView : BaseMvpView {
    fun showBids(bids: ArrayList<BidEntity>, myBid: BidEntity?)
}
