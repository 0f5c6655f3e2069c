/*
 * Presenter for a contractor's tender screen. load shows the tender, then starts two independent
 * fetches for its bids and locations; each runs on the IO scheduler and delivers on the main
 * thread into the public bids and locations lists. Bid results are narrowed and ranked, and the
 * current user's bid is attached to the tender before the bottom bar is set up. Each subscription
 * is passed to add on the base presenter.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.TenderEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class TenderContractorActivityPresenter : BasePresenter<TenderContractorActivityView>() {

  /**
   * Set only by load; onSuccessLoadBids writes to it, so calling loadBids alone first would throw
   * an uninitialized-property error.
   */
  lateinit var tender: TenderEntity
  val bids = ArrayList<BidEntity>()
  val locations = ArrayList<LocationEntity>()

  override fun inject() {
    App.appComponent.inject(this)
  }

  fun load(tenderEntity: TenderEntity) {
    tender = tenderEntity
    viewState.show(tenderEntity)
    loadBids(tenderEntity.id)
    loadLocations(tenderEntity.id)
  }

  fun loadBids(tenderId: Int) {
    viewState.startLoading()
    val disposable = dataManager.fetchBidsByTenderId(tenderId)
        .doOnNext { response -> catchNeedRefresh(response) {loadBids(tenderId = tenderId)} }
        .map { response -> response.body()!!.sortedBy { it.price } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSuccessLoadBids, { e ->
          onErrorLoad(e, R.string.bids2)
          // The retry action re-runs this fetch with the same tender id.
          viewState.alertDisconnected { loadBids (tenderId)}
        }, {viewState.stopLoading()})
    add (disposable)
  }

  fun loadLocations(tenderId: Int) {
    viewState.startLoading()
    val disposable = dataManager.fetchLocationByTenderId(tenderId)
        .doOnNext { response -> catchNeedRefresh(response) {loadLocations(tenderId = tenderId)} }
        .map { response -> response.body()!! }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSuccessLoadLocations, { e ->
          onErrorLoad(e, R.string.locations)
          viewState.alertDisconnected { loadLocations(tenderId)}
        }, {viewState.stopLoading()})
    add (disposable)
  }

  private fun onSuccessLoadLocations(list: List<LocationEntity>) {
    locations.clear()
    locations.addAll(list)
  }

  private fun onSuccessLoadBids(list: List<BidEntity>) {
    bids.clear()
    bids.addAll(list)
    // only bids still in "waiting" status are kept
    bids.removeAll { bid -> bid.status != "waiting" }
    // Sorting is ascending by price, so the cheapest waiting bid is first.
    if (bids.size > 1) bids.sortBy { it.price }

    // Because of that order, if the user has bids priced 90 and 120, the one priced 90 is chosen;
    // if none match, the result is null.
    tender.myBid = bids.firstOrNull { b -> dataManager.isMe(b.userId) }
    viewState.initBottomBar()
  }


  /**
   * Returns true when no location filter is selected and a toast is shown, and false after moving
   * on to bid creation.
   */
  fun catchSelectedLocation() : Boolean {
    return if (dataManager.selectedLocationFilter_2 == null) {
      viewState.toast(R.string.toast_location_filter_is_not_selected)
      true
    } else {
      viewState.gotoCreateTenderBid()
      false
    }
  }


}
