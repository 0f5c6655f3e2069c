/*
 * Shows a given offer, loads its locations and lets the user close it, running each request on an
 * IO thread and handling results on the main thread. load must run first, since it sets
 * offerEntity, which closeOffer reads. A successful location load fills the public locations list
 * and then asks the view to build its bottom bar. Each subscription is passed to add.
 */
package com.alsavo.auction.view.contractor.offer

import android.app.Activity.RESULT_OK
import android.widget.Toast
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class OfferContractorActivityPresenter : BasePresenter<OfferContractorActivityView>() {

    private lateinit var offerEntity: OfferEntity
    val locations = ArrayList<LocationEntity>()

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(offerEntity: OfferEntity) {
        this.offerEntity = offerEntity
        viewState.show(offerEntity)
        loadLocations(offerEntity.id)
    }

    private fun loadLocations(offerId: Int) {
        viewState.startLoading()
        val observable = dataManager.fetchLocationByOfferId(offerId)
            .doOnNext { response ->
                catchNeedRefresh(response) {
                    loadLocations(offerId)
                }
            }
            .map { it.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        add(observable.subscribe({
            onSuccessLoadLocations(it)
        }, {
            onErrorLoad(it, R.string.locations)
            viewState.alertDisconnected { loadLocations(offerId) }
        }, {
            // Only completion stops loading; the error branch shows the disconnect alert without
            // calling stopLoading.
            viewState.stopLoading()
        }))
    }

    private fun onSuccessLoadLocations(list: List<LocationEntity>) {
        // Clearing first makes a reload replace the list instead of appending duplicates.
        locations.clear()
        locations.addAll(list)
        viewState.initBottomBar()
    }

    fun closeOffer() {
        viewState.startLoading()
        val disposable = dataManager.closeOfferById(offerEntity.id)
            .doOnNext { response ->
                catchNeedRefresh(response) {
                    closeOffer()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessCloseOfferByOfferId()
            }, {
                onError(it)
                viewState.alertDisconnected(R.string.alert_proposal_not_completed) { closeOffer() }
            })
        add(disposable)
    }

    private fun onSuccessCloseOfferByOfferId() {
        viewState.stopLoading()
        Toast.makeText(baseContext, R.string.toast_proposal_successful_completed, Toast.LENGTH_SHORT).show()
        viewState.finishActivityWithCode(RESULT_OK)
    }
}
