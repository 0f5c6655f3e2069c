/*
 * Keeps the bid list for the customer bids screen and accepts a chosen bid through the data
 * manager. load records the bids and pushes them to the view. applyBid runs the confirmBid request
 * off the main thread and reports the result back on it.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.BidEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class TenderBidsCustomerFragmentPresenter : BasePresenter<TenderBidsCustomerFragmentView>() {

    private var bids: List<BidEntity>? = null
    private var myBid: BidEntity? = null

    override fun inject() = App.appComponent.inject(this)

    /**
     * Shows loading first. On success, onSuccessSaveAcceptance stops it. On failure, the
     * disconnect alert offers a retry that calls applyBid again with the same bid.
     */
    fun applyBid(bidEntity: BidEntity) {
        viewState.startLoading()
        add(
                dataManager.confirmBid(bidEntity.id)
                        .doOnNext { response ->
                            catchNeedRefresh(response) {
                                applyBid(bidEntity)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { response -> response.body() }
                        .subscribe({ resultBid ->
                            onSuccessSaveAcceptance(resultBid!!)
                        }, { error: Throwable ->
                            onError(error)
                            viewState.alertDisconnected(R.string.alert_bid_not_accepted) {
                                applyBid(bidEntity)
                            }

                        })
        )
    }

    fun load(bids: List<BidEntity>, myBid: BidEntity?) {
        this.bids = bids
        this.myBid = myBid
        viewState.showBids(bids, myBid)
    }



    private fun onSuccessSaveAcceptance(bidEntity: BidEntity) {
        viewState.stopLoading()
        viewState.toast(R.string.toast_bid_successful_accepted)
        viewState.finishWithSuccess()
    }

}
