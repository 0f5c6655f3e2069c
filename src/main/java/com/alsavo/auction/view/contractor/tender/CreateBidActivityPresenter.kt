/*
 * Sends a bid for the tender given to load, either creating a new bid with a price, comment and
 * location or only changing the price when the tender already has the user's bid. The location
 * fields come from the data manager's selected filter, and nothing is sent while no filter is
 * selected. Results arrive on the main thread, where loading is stopped and the view either shows
 * success and finishes, or shows an alert whose retry calls saveBid again with the same arguments.
 * load must be called before saveBid, which otherwise returns silently.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.TenderEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class CreateBidActivityPresenter: BasePresenter<CreateBidActivityView>() {
    private var tenderArg: TenderEntity? = null
    override fun inject() { App.appComponent.inject(this) }

    fun saveBid(price: Float, comment: String? = null){
        when {
            tenderArg == null -> return
            else -> {
                // Retrying through this closure runs the whole method again, so the tender,
                // connection and filter checks are repeated.
                val catchDisconnectedAction = { saveBid(price, comment) }

                // When catchDisconnected returns true, sending is skipped, and the retry closure
                // is handed to it.
                if (catchDisconnected(catchDisconnectedAction)) return

                dataManager.selectedLocationFilter_2?.let {filter ->
                    viewState.startLoading()
                    val sendBidObservable = dataManager.sendBidsByTendersId(
                        tenderArg!!.id,
                        filter.title,
                        filter.address,
                        filter.lat,
                        filter.lng,
                        price,
                        comment)

                    // An existing bid only gets its price updated
                    add(
                        (if(tenderArg!!.myBid != null)
                            dataManager.updateBidPrice(tenderArg!!.myBid!!.id,price)
                        else
                            sendBidObservable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    viewState.stopLoading()
                                    when(it.code()) {
                                        200 -> {
                                            // A 200 response with a null body stops loading but
                                            // shows neither success nor an alert.
                                            if (it.isSuccessful && it.body() != null)
                                            {
                                                viewState.toast(R.string.toast_bid_successful_saved)
                                                viewState.finishWithSuccess()
                                            }
                                        }
                                        // A 401 response is passed with the retry closure to
                                        // catchNeedRefresh.
                                        401 ->   catchNeedRefresh(it,catchDisconnectedAction)
                                        402 -> viewState.alertDisconnected(R.string.alert_bid_not_saved,catchDisconnectedAction)
                                        else -> viewState.alertDisconnected(R.string.alert_bid_not_saved,catchDisconnectedAction)
                                    }
                                },
                                {
                                    // A failed stream, such as a network error, is passed to
                                    // onError and then offered for retry.
                                    onError(it)
                                    viewState.alertDisconnected(R.string.alert_bid_not_saved,
                                        catchDisconnectedAction)
                                }
                            )
                    )
                }
            }
        }
    }
    fun load(tender: TenderEntity){
        tenderArg = tender
    }
}
