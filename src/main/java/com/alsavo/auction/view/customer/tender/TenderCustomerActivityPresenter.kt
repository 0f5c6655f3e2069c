/*
 * Presents one tender to its customer: it shows the tender, fetches its bids and locations, and
 * can delete it. Each request runs on an I/O thread, delivers on the main thread and is passed to
 * add. A failed request reports the error and offers the view a retry that repeats the same call;
 * catchNeedRefresh gets the same retry. The bids and locations lists keep the latest results for
 * the view to read.
 */
package com.alsavo.auction.view.customer.tender

import android.app.Activity
import android.widget.Toast
import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.TenderEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class TenderCustomerActivityPresenter : BasePresenter<TenderCustomerActivityView>() {

    /**
     * Only load sets this, and deleteTender reads it, so calling deleteTender before load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tenderEntity: TenderEntity
    /**
     * Holds only non-cancelled bids, cheapest first, and is replaced whole on each successful
     * load.
     */
    val bids = ArrayList<BidEntity>()
    val locations = ArrayList<LocationEntity>()

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(tenderEntity: TenderEntity) {
        this.tenderEntity = tenderEntity

        // The tender is shown at once while bids and locations load side by side, and each of
        // those loads calls startLoading.
        viewState.show(tenderEntity)
        loadBids(tenderEntity.id)
        loadLocations(tenderEntity.id)
    }

    fun loadBids(tenderId: Int) {
        viewState.startLoading()

        // A null response body makes the map throw, and that error reaches the error handler; bids
        // priced 30, 10 and 20 come out as 10, 20, 30.
        dataManager
            .fetchBidsByTenderId(tenderId)
            .doOnNext { catchNeedRefresh(it) { loadBids(tenderId) } }
            .map { it.body()!!.sortedBy { it.price } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                // Cancelled bids are not shown
                onSuccessLoadBids(list.filter {
                    when (it.dealStatus) {
                        DealStatus.CANCELED_BY_CUSTOMER,
                        DealStatus.CANCELED_BY_CONTRACTOR,
                        DealStatus.CANCELED_BY_TIMEOUT -> false
                        else -> true
                    }
                })
            }, {
                onErrorLoad(it, R.string.bids2)
                viewState.alertDisconnected { loadBids(tenderId) }
            })
            .let { add(it) }
    }

    fun loadLocations(tenderId: Int) {
        viewState.startLoading()

        // stopLoading is the completion callback here, so the loading state ends when the stream
        // completes, not when locations arrive.
        dataManager
            .fetchLocationByTenderId(tenderId)
            .doOnNext { catchNeedRefresh(it) { loadLocations(tenderId) } }
            .map { it.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSuccessLoadLocations, {
                onErrorLoad(it, R.string.locations)
                viewState.alertDisconnected { loadLocations(tenderId) }
            }, viewState::stopLoading)
            .let { add(it) }
    }

    fun deleteTender() {
        viewState.startLoading()

        dataManager
            .deleteTenderById(tenderEntity.id)
            .doOnNext { catchNeedRefresh(it) { deleteTender() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessDeleteTenderByTenderId() }, {
                onError(it, R.string.error_delete_tender)
                viewState.alertDisconnected { deleteTender() }
            })
            .let { add(it) }
    }

    private fun onSuccessLoadLocations(list: List<LocationEntity>) {
        locations.clear()
        locations.addAll(list)
    }

    /**
     * Clearing first keeps a retried load from duplicating entries; unlike loadLocations, this
     * stops the loading state on success.
     */
    private fun onSuccessLoadBids(list: List<BidEntity>) {
        bids.clear()
        bids.addAll(list)
        viewState.initBottomBar()
        viewState.stopLoading()
    }

    /**
     * Finishing with RESULT_OK lets the caller tell that the tender was deleted.
     */
    private fun onSuccessDeleteTenderByTenderId() {
        viewState.stopLoading()
        Toast.makeText(baseContext, R.string.toast_tender_successful_deleted, Toast.LENGTH_SHORT).show()
        viewState.finishActivityWithCode(Activity.RESULT_OK)
    }
}
