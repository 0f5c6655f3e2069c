/*
 * Drives the customer's side of a deal screen. load stores the deal and picks the visible buttons
 * from its status and whether a review exists. cancel and processQrBody both route to updateBid
 * for tenders or updateAcceptance for offers, which send the new status through dataManager on an
 * IO thread and handle the reply on the main thread. Success picks a toast from the returned
 * status and closes the screen, while failure shows an error and offers a retry.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.AcceptanceEntity
import com.alsavo.auction.data.model.entity.BidEntity
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DealStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

// Здесь пользователь -- заказчик
@InjectViewState
class DealCustomerFragmentPresenter : BasePresenter<DealCustomerFragmentView>() {

    /**
     * Set only by load, and read by load and cancel; calling cancel before load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deal : DealEntity

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(dealEntity: DealEntity) {
        deal = dealEntity
        viewState.showDeal(dealEntity)
        // Hiding every button first stops a reloaded deal from keeping buttons from an earlier
        // status; then only CONFIRMED shows the confirm button, and the four finished or cancelled
        // statuses show feedback while no review exists.
        viewState.hideAllBtns()
        when(dealEntity.status_2){
            DealStatus.CONFIRMED -> viewState.showBtnConfirmed()
            DealStatus.COMPLETED -> {
                if (deal.review == null) viewState.showBtnFeedback()
            }
            DealStatus.CANCELED_BY_TIMEOUT -> {
                if (deal.review == null) viewState.showBtnFeedback()
            }
            DealStatus.CANCELED_BY_CONTRACTOR -> {
                if (deal.review == null) viewState.showBtnFeedback()
            }
            DealStatus.CANCELED_BY_CUSTOMER -> {
                if (deal.review == null) viewState.showBtnFeedback()
            }
            else -> {}
        }
    }

    // заказчик отменяет сделку или подтверждает её, в зависимости от status
    fun cancel(status : DealStatus) {
        // The requested status passes through unchanged, so one method both cancels and confirms;
        // any other deal type sends nothing.
        when (deal.type_2) {
            DealEntity.Type.TENDER -> updateBid(deal.id, status)
            DealEntity.Type.OFFER -> updateAcceptance(deal.id, status)
            else -> {}
        }
    }

    fun processQrBody(body : String) {
        // "tender" is matched ignoring case but "offer" only in lowercase, and tender wins when
        // both appear.
        val dealType = if (body.contains("tender", true)) DealEntity.Type.TENDER
        else if (body.contains("offer")) DealEntity.Type.OFFER else null
        if (dealType == null) {
            viewState.toast(R.string.toast_error_read_qr_body)
            return
        }
        try {
            // The body is split on both spaces and colons, and pieces 4 and 6 must be integers; a
            // body with five pieces fails at index 5, and any such exception reaches the catch and
            // shows the read error.
            val params = body.split(" ", ":")
            val tenderId = params[4].toInt()
            val code = params[5]
            val price = params[6].toInt()
            when (dealType) {
                // A scanned code always requests COMPLETED, whatever the stored deal's status.
                DealEntity.Type.TENDER -> updateBid(tenderId, DealStatus.COMPLETED)
                DealEntity.Type.OFFER -> updateAcceptance(tenderId, DealStatus.COMPLETED)
                else -> {}
            }
        } catch (e : Exception) {
            onError(e); viewState.toast(R.string.toast_error_read_qr_body)
        }
    }

    fun updateBid(bidId : Int, status: DealStatus){
        viewState.startLoading()
      add(
          dataManager.updateBidStatus(bidId, status)
              .doOnNext { catchNeedRefresh(it) { updateBid(bidId, status) } }
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .map { it.body() }
              .subscribe({
                  onSuccessSaveBid(it!!)
              }, {
                  // Cancel and confirm failures get distinct messages; other statuses skip onError
                  // but still get the retry dialog.
                  when(status){
                      DealStatus.CANCELED_BY_CONTRACTOR, DealStatus.CANCELED_BY_CUSTOMER ->
                          onError(it, R.string.alert_tender_not_canceled)
                      DealStatus.COMPLETED ->
                          onError(it, R.string.alert_tender_not_confirmed)
                      else -> {}
                  }
                  viewState.alertDisconnected { updateBid(bidId, status) }
              })
      )
    }

    fun updateAcceptance(acceptanceId : Int, status: DealStatus){
        viewState.startLoading()
        add(
            dataManager.updateAcceptanceStatus(acceptanceId, status)
                .doOnNext { catchNeedRefresh(it) { updateAcceptance(acceptanceId, status) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe({
                    onSuccessSaveAcceptance(it!!)
                }, {
                    // Unlike updateBid, one message covers every status.
                    onError(it, R.string.alert_proposal_not_confirmed)
                    viewState.alertDisconnected { updateAcceptance(acceptanceId, status) }
                })
        )
    }

    private fun onSuccessSaveBid(bidEntity: BidEntity) {
        viewState.stopLoading()
        // Branches on the status the server returned, not the requested one; other statuses close
        // the screen without a toast.
        when(bidEntity.dealStatus){
            DealStatus.CANCELED_BY_CONTRACTOR, DealStatus.CANCELED_BY_CUSTOMER ->
                viewState.toast(R.string.toast_tender_successful_canceled)
            DealStatus.COMPLETED ->
                viewState.toast(R.string.toast_tender_successful_confirmed)
            else -> {}
        }
        viewState.finishWithSuccess()
    }

    private fun onSuccessSaveAcceptance(acceptanceEntity: AcceptanceEntity) {
        viewState.stopLoading()
        when(acceptanceEntity.dealStatus){
            DealStatus.CANCELED_BY_CONTRACTOR, DealStatus.CANCELED_BY_CUSTOMER ->
                viewState.toast(R.string.toast_offer_successful_canceled)
            DealStatus.COMPLETED ->
                viewState.toast(R.string.toast_offer_successful_confirmed)
            else -> {}
        }
        viewState.finishWithSuccess()
    }
}
