/*
 * Drives the customer offer screen. load stores the offer, shows it and fetches its locations.
 * saveAcceptance sends an acceptance for the offer using the stored location filter. Both requests
 * run on the io scheduler and deliver on the main thread, wrapped in startLoading and stopLoading.
 * Each registers its disposable through add, and on failure reports the error and shows a
 * disconnection alert whose action repeats the same call.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.OfferEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class OfferCustomerActivityPresenter : BasePresenter<OfferCustomerActivityView>() {


    /**
     * Shared with the view and refilled in place on each successful fetch, so it holds only the
     * latest result.
     */
    val locations: ArrayList<LocationEntity> = ArrayList()
    /**
     * Unset until load runs, and reading it earlier throws.
     */
    lateinit var offer: OfferEntity

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun saveAcceptance(offerId: Int) {

        // When catchDisconnected returns true nothing else runs; the lambda passed in calls this
        // method again with the same offerId.
        if (catchDisconnected { saveAcceptance(offerId) }) return

        // Acceptance needs a chosen location filter; without one the user is told, and no request
        // or loading indicator starts.
        val selectedLocationFilter = dataManager.selectedLocationFilter_2
        if (selectedLocationFilter == null) {
            viewState.toast(R.string.toast_location_filter_is_not_selected)
            return
        }

        viewState.startLoading()

        val sendAcceptanceDisposable = dataManager.sendAcceptanceByOfferId(offerId, selectedLocationFilter)
                .doOnNext { catchNeedRefresh(it) { saveAcceptance(offerId) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe(
                        { onSuccessSaveAcceptance(it!!) },
                        {
                            onError(it)
                            viewState.alertDisconnected(R.string.alert_acceptance_offer_not_saved) {
                                saveAcceptance(offerId)
                            }
                        })

        add(sendAcceptanceDisposable)

    }

    fun load(offerEntity: OfferEntity) {

        offer = offerEntity

        viewState.show(offerEntity)
        loadLocations(offerEntity.id)
    }

    /**
     * stopLoading is called here because the save subscription has no completion handler, unlike
     * loadLocations.
     */
    private fun onSuccessSaveAcceptance(acceptanceEntity: AcceptanceEntity) {
        viewState.stopLoading()
        viewState.toast(R.string.toast_acceptance_successful_saved)
        viewState.finishWithSuccess()
    }


    fun loadLocations(offerId: Int) {
        viewState.startLoading()

        val disposable = dataManager.fetchLocationByOfferId(offerId)
                .doOnNext { catchNeedRefresh(it) { loadLocations(offerId) } }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSuccessLoadLocations,
                        {
                            // The error is reported with the locations label, and the alert's
                            // action fetches again for the same offerId.
                            onErrorLoad(it, R.string.locations)
                            viewState.alertDisconnected { loadLocations(offerId) }
                        },
                        viewState::stopLoading
                )

        add(disposable)
    }

    private fun onSuccessLoadLocations(locationEntities: List<LocationEntity>) {
        locations.clear()
        locations.addAll(locationEntities)
        // The tabs are set up again (back on Detail), so the map tab, opened again, draws the
        // locations that came.
        viewState.initBottomBar()
    }
}
