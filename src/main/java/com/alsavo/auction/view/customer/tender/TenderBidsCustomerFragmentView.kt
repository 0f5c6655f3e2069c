/*
 * Declares the view contract that receives a list of bids together with one optional bid shown
 * alongside it.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.BidEntity

interface TenderBidsCustomerFragmentView : BaseMvpView {

    fun showBids(bids: List<BidEntity>, myBid: BidEntity?)
}
