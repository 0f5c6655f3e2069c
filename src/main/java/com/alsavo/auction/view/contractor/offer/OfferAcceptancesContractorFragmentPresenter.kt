/*
 * Loads the acceptances of one offer off the main thread and hands them to the view. The loading
 * indicator starts before the request and stops before the list is shown. Failures go to onError
 * and then to a disconnect alert that can re-run the same load.
 */
package com.alsavo.auction.view.contractor.offer

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.AcceptanceEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class OfferAcceptancesContractorFragmentPresenter : BasePresenter<OfferAcceptancesContractorFragmentView>() {

    private var offerId: Int? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(offerId: Int) {
        this.offerId = offerId
        loadAcceptances(offerId)
    }

    private fun loadAcceptances(offerId: Int) {
        // Re-runs this load after reconnect or token refresh
        val retry = { loadAcceptances(offerId) }
        // When catchDisconnected returns true, nothing is requested and no loading indicator
        // starts.
        if (catchDisconnected(retry)) return

        viewState.startLoading()
        // catchNeedRefresh sees each raw response before its body is taken. A null body throws
        // inside map and ends in the error branch.
        dataManager.fetchAcceptancesByOfferId(offerId)
            .doOnNext { catchNeedRefresh(it, retry) }
            .map { it.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onAcceptancesLoaded(it)
            },
                {
                    onError(it)
                    viewState.alertDisconnected(retry)
                })
            .let { add(it) }
    }

    private fun onAcceptancesLoaded(list: List<AcceptanceEntity>) {
        viewState.stopLoading()
        viewState.showAcceptances(list)
    }
}
