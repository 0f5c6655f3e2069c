/*
 * Keeps the bids and own bid given by the fragment and passes them unchanged to the view through
 * viewState.showBids.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.BidEntity
import moxy.InjectViewState

@InjectViewState
class TenderBidsContractorFragmentPresenter : BasePresenter<TenderBidsContractorFragmentView>() {
    private lateinit var bids :ArrayList<BidEntity>
    private var myBid: BidEntity? = null
    override fun inject() {
        App.appComponent.inject(this)
    }
    /**
     * bids is lateinit, so it holds a value only after this method has been called.
     */
    fun load(bids:ArrayList<BidEntity>,myBid: BidEntity?){
        this.bids = bids
        this.myBid = myBid
        viewState.showBids(this.bids,this.myBid)
    }
}
