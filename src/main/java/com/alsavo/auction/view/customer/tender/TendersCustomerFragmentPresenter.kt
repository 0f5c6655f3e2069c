/*
 * Fetches the customer's tenders from dataManager, keeps those matching a TenderFilter, sorts
 * them, and pushes the list to the view. The request runs on the io scheduler and results arrive
 * on the main thread. The subscription is registered with add. On error, the view shows an alert
 * whose retry reloads with the same filter.
 */
package com.alsavo.auction.view.customer.tender

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.TenderEntity
import com.alsavo.auction.utils.filters.TenderFilter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class TendersCustomerFragmentPresenter : BasePresenter<TendersCustomerFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(filter: TenderFilter) {
        viewState.startLoading()

        // Each emitted response is checked by catchNeedRefresh with a reload as its callback. A
        // null body makes body()!! throw into the error branch. The negated comparator sorts by
        // descending time, so times 5 and 9 come out as 9, 5.
        val disposable = dataManager.fetchMyTenders()
                .doOnNext { catchNeedRefresh(it) { load(filter) } }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter { filter(filter, it) }
                .toSortedList { o1, o2 -> -o1.time.compareTo(o2.time) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSuccessLoad, { onErrorLoad(it, R.string.alert_tenders);viewState.alertDisconnected { load(filter) } })
        add(disposable)
    }

    /**
     * A tender with waitingBidsCount 0 passes only NO_BIDS, one with 3 passes only HAS_BIDS, and
     * ALL passes every tender.
     */
    private fun filter(filter: TenderFilter, tenderEntity: TenderEntity): Boolean {
        return when(filter){
            TenderFilter.NO_BIDS -> tenderEntity.waitingBidsCount == 0
            TenderFilter.HAS_BIDS -> tenderEntity.waitingBidsCount > 0
            else -> true
        }
    }

    private fun onSuccessLoad(list: List<TenderEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }
}
