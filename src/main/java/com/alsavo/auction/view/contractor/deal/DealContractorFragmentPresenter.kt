/*
 * Drives the contractor's deal screen: load stores a deal and shows the labels and buttons that
 * fit its status, and the other methods change that deal's status on the server. cancel and
 * processQrBody call the bid request for tenders and the acceptance request for offers. updateBid
 * and updateAcceptance run the request on the io scheduler and handle the result on the main
 * thread. On success they toast according to the status the server returns and finish the screen;
 * on failure they show an error and a retry alert. load must run before cancel, because cancel
 * reads the stored deal.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DealEntity.Type.OFFER
import com.alsavo.auction.data.model.entity.DealEntity.Type.TENDER
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.data.model.entity.DealStatus.CANCELED_BY_CONTRACTOR
import com.alsavo.auction.data.model.entity.DealStatus.CANCELED_BY_CUSTOMER
import com.alsavo.auction.data.model.entity.DealStatus.CANCELED_BY_TIMEOUT
import com.alsavo.auction.data.model.entity.DealStatus.COMPLETED
import com.alsavo.auction.data.model.entity.DealStatus.CONFIRMED
import com.alsavo.auction.data.model.entity.DealStatus.WAITING
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class DealContractorFragmentPresenter : BasePresenter<DealContractorFragmentView>() {
  /**
   * Set only by load, so reading it before load throws UninitializedPropertyAccessException.
   */
  private lateinit var deal: DealEntity

  override fun inject() {
    App.appComponent.inject(this)
  }


  fun load(dealEntity: DealEntity) {
    deal = dealEntity
    viewState.showDeal(dealEntity)
    // Everything is hidden first, so each status shows only its own controls, and a null status
    // leaves none visible.
    viewState.hideAllLabels()
    viewState.hideAllBtns()
    when (dealEntity.status_2) {
      WAITING -> {
        viewState.showBtnConfirmed()
      }
      CONFIRMED -> {
        viewState.showBtnConfirmed()
        viewState.showConfirmedLabels()
      }
      COMPLETED,
      CANCELED_BY_TIMEOUT,
      CANCELED_BY_CONTRACTOR,
      CANCELED_BY_CUSTOMER -> {
        viewState.showConfirmedLabels()
      }
      null -> {
      }
    }
  }

  fun cancel(status: DealStatus) {
    // A deal with no type sends no request.
    when (deal.type_2) {
      TENDER -> updateBid(deal.id, status)
      OFFER -> updateAcceptance(deal.id, status)
      null -> {
      }
    }
  }

  fun processQrBody(body: String) {
    // "tender" is matched ignoring case and is checked first, while "offer" must match case; a
    // body with neither only toasts.
    val type = when {
      body.contains("tender", true) -> TENDER
      body.contains("offer") -> OFFER
      else -> {
        viewState.toast(R.string.toast_error_read_qr_body)
        return
      }
    }
    try {
      // QR body fields are separated by spaces and colons; field 4 is the bid or acceptance id
      val list = body.split(" ", ":")
      // For example, "a:b c d:12 t 7" splits into a, b, c, d, 12, t, 7, giving id 12, token t and
      // device id 7. Fewer than seven pieces, or a non-numeric id, throws and is caught below.
      val acceptanceOrBidId = list[4].toInt()
      val token = list[5]
      val customerDeviceId = list[6].toInt()
      // A scanned QR always requests COMPLETED.
      when (type) {
        TENDER -> updateBid(acceptanceOrBidId, COMPLETED)
        OFFER -> updateAcceptance(acceptanceOrBidId, COMPLETED)
      }
    } catch (e: Exception) {
      onError(e)
      viewState.toast(R.string.toast_error_read_qr_body)
    }
  }

  internal fun updateBid(bidId: Int, status: DealStatus) {
    viewState.startLoading()
    // doOnNext gets a lambda that repeats this same call with the same arguments. Each response is
    // then reduced to its body, which the success handler asserts is non-null.
    val disposable = dataManager.updateBidStatus(bidId, status)
      .doOnNext { res -> catchNeedRefresh(res) { updateBid(bidId, status) } }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { res -> res.body() }
      .subscribe(
        { entity -> onSuccessSaveBid(entity!!) },
        { err ->
          when (status) {
            // Only cancel and COMPLETED requests get a specific message; other statuses go
            // straight to the retry alert.
            CANCELED_BY_CONTRACTOR, CANCELED_BY_CUSTOMER -> {
              onError(err, R.string.alert_tender_not_canceled)
            }
            COMPLETED -> {
              onError(err, R.string.alert_tender_not_confirmed)
            }
            WAITING -> {
            }
            CONFIRMED -> {
            }
            CANCELED_BY_TIMEOUT -> {
            }
          }
          // Retrying reruns the whole request, so loading starts again.
          viewState.alertDisconnected { updateBid(bidId, status) }
        }
      )
    add(disposable)
  }

  internal fun updateAcceptance(acceptanceId: Int, status: DealStatus) {
    viewState.startLoading()
    val disposable = dataManager.updateAcceptanceStatus(acceptanceId, status)
      .doOnNext { res -> catchNeedRefresh(res) { updateAcceptance(acceptanceId, status) } }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .map { res -> res.body() }
      .subscribe(
        { entity -> onSuccessSaveAcceptance(entity!!) },
        { err ->
          onError(err, R.string.alert_proposal_not_confirmed)
          // Every acceptance failure uses the same message, whatever the status.
          viewState.alertDisconnected { updateAcceptance(acceptanceId, status) }
        }
      )
    add(disposable)
  }

  private fun onSuccessSaveBid(bidEntity: BidEntity) {
    viewState.stopLoading()
    // The toast follows the status in the server's reply, not the one requested. Other statuses
    // show nothing, yet the screen still finishes.
    when (bidEntity.dealStatus) {
      CANCELED_BY_CONTRACTOR, CANCELED_BY_CUSTOMER -> {
        viewState.toast(R.string.toast_tender_successful_canceled)
      }
      COMPLETED -> {
        viewState.toast(R.string.toast_tender_successful_confirmed)
      }
      WAITING -> {
      }
      CONFIRMED -> {
      }
      CANCELED_BY_TIMEOUT -> {
      }
      null -> {
      }
    }
    viewState.finishWithSuccess()
  }

  private fun onSuccessSaveAcceptance(acceptanceEntity: AcceptanceEntity) {
    viewState.stopLoading()
    // Same rule as for bids, with offer messages.
    when (acceptanceEntity.dealStatus) {
      CANCELED_BY_CONTRACTOR, CANCELED_BY_CUSTOMER -> {
        viewState.toast(R.string.toast_offer_successful_canceled)
      }
      COMPLETED -> {
        viewState.toast(R.string.toast_offer_successful_confirmed)
      }
      WAITING -> {
      }
      CONFIRMED -> {
      }
      CANCELED_BY_TIMEOUT -> {
      }
      null -> {
      }
    }
    viewState.finishWithSuccess()
  }
}
