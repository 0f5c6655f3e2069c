/*
 * Fetches the user's bids off the main thread, emits each tender from the response body
 * separately, keeps the ones that pass the chosen BidFilter, and gathers them into one list for
 * the view on the main thread. The spinner starts when load begins and stops on success. On error
 * the presenter shows an alert and offers a retry that calls load again with the same filter. Each
 * subscription is registered through add.
 */
package com.alsavo.auction.view.contractor.bid

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.BidFilter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class BidsContractorFragmentPresenter : BasePresenter<BidsContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(filter: BidFilter) {
        viewState.startLoading()
        // doOnNext passes catchNeedRefresh a callback that reruns this load; toList then produces
        // a single emission per fetch.
        add(dataManager.fetchMyBids()
                .doOnNext { catchNeedRefresh(it) { load(filter) } }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter { filter(filter, it) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSuccessLoad, {
                    onErrorLoad(it, R.string.alert_tenders)
                    viewState.alertDisconnected { load(filter) }
                }))
    }

    // NOT_ON_TOP keeps only tenders whose lowest price differs from my own bid
    private fun filter(filter: BidFilter, tenderEntity: TenderEntity): Boolean {
        return when (filter) {
            // With a lowest price of 90 and my bid at 100, the result is true and the tender is
            // kept. With both at 100 the result is false and the tender is dropped. A null lowest
            // price also gives false.
            BidFilter.NOT_ON_TOP -> tenderEntity.lowestPriceEntity?.let { it.price != tenderEntity.myBid!!.price }
                    ?: false
            else -> true
        }
    }

    private fun onSuccessLoad(list: List<TenderEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }

}
