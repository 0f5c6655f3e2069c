/*
 * Loads the user's offers from dataManager, keeps those matching a status filter and pushes them
 * to the view as one sorted list. Work runs on the io scheduler and results arrive on the main
 * thread; each subscription is registered with add. A failure reports an error and shows a
 * disconnected alert whose retry repeats load with the same filter.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.OfferEntity
import com.alsavo.auction.data.remote.OfferFilter
import com.alsavo.auction.data.remote.OfferFilter.ACTIVE
import com.alsavo.auction.data.remote.OfferFilter.COMPLETED
import com.alsavo.auction.data.remote.OfferFilter.WAITING
import com.alsavo.auction.utils.helper._toSeconds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import org.joda.time.DateTime

@InjectViewState
class OffersContractorFragmentPresenter : BasePresenter<OffersContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }
    fun load(filter: OfferFilter) {
        viewState.startLoading()

        // Each response's body is flattened into single offers, filtered, then gathered into one
        // list sorted by the entities' natural order.
        val single = dataManager
                .fetchMyOffers()
                .doOnNext {
                    // The retry lambda restarts the whole load with the same filter.
                    catchNeedRefresh(it) { load(filter) }
                }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter { this.filter(filter, it) }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = single.subscribe(::onSuccessLoad) {
            onErrorLoad(it, R.string.offers2)
            viewState.alertDisconnected { load(filter) }
        }
        add(disposable)
    }

    private fun filter(filter: OfferFilter, offerEntity: OfferEntity): Boolean {
        val now = DateTime.now()
        val time = now.millis._toSeconds()
        return when (filter) {
            // Example with time 1500, startTime 1000 and offer time 2000: only ACTIVE and ALL
            // match. At time equal to startTime, WAITING and ACTIVE both match.
            WAITING -> if (time <= offerEntity.startTime) true else false
            ACTIVE -> if (time >= offerEntity.startTime && time <= offerEntity.time) true else false
            COMPLETED -> if (time >= offerEntity.time) true else false
            else -> true
        }
    }

    private fun onSuccessLoad(list: List<OfferEntity>) {
        // Spinner stops before the list is shown.
        viewState.stopLoading()
        viewState.show(list)
    }
}
