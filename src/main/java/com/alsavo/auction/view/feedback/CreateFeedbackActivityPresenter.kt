/*
 * Sends a bid review with three numeric scores and a comment through dataManager, showing a
 * loading state while the request runs. Each guard and the error alert get a lambda that repeats
 * saveReview with the same arguments. On success the view stops loading, shows a toast and
 * finishes with success.
 */
package com.alsavo.auction.view.feedback

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.ReviewEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class CreateFeedbackActivityPresenter : BasePresenter<CreateFeedbackActivityView>() {

    override fun inject() = App.appComponent.inject(this)

    fun saveReview(bidId: Int, qualityOfWork: Int, courtesy: Int, punctuality: Int, comment: String) {
        // When catchDisconnected returns true, nothing is sent and the method stops; the retry
        // lambda is handed over instead.
        if (catchDisconnected { saveReview(bidId, qualityOfWork, courtesy, punctuality, comment) })
            return

        viewState.startLoading()

        var disposable: Disposable = dataManager.saveBidReview(bidId, qualityOfWork, courtesy, punctuality, comment)
                .doOnNext {
                    // This runs on the io thread, before observeOn switches to the main thread.
                    catchNeedRefresh(it) { saveReview(bidId, qualityOfWork, courtesy, punctuality, comment) }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.body() }
                .subscribe({
                    onSuccessSaveReview(it!!)
                },
                        {
                            onError(it)
                            // The retry repeats the whole save, including the guard checks.
                            viewState.alertDisconnected(R.string.alert_failed_to_save_feedback) { saveReview(bidId, qualityOfWork, courtesy, punctuality, comment) }
                        })
        add(disposable)
    }

    private fun onSuccessSaveReview(reviewEntity: ReviewEntity) {
        viewState.stopLoading()
        viewState.toast(R.string.toast_feedback_successful_saved)
        viewState.finishWithSuccess()
    }
}
