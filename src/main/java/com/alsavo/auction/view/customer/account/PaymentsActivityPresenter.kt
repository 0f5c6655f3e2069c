/*
 * Loads the user's payments on an IO thread and hands the list to the view on the main thread. It
 * shows a loading state first. On failure it reports the error and shows an alert whose action
 * retries the fetch.
 */
package com.alsavo.auction.view.customer.account

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.PaymentEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class PaymentsActivityPresenter: BasePresenter<PaymentsFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }


    /**
     * Starts the first fetch right after the base class's own first-load work.
     */
    override fun firstLoad() {
        super.firstLoad()
        load()
    }

    /**
     * Retries from the refresh hook and from the alert both call back into this method. Each retry
     * therefore shows loading again and registers another subscription through add.
     */
    fun load(){
        viewState.startLoading()
        add(dataManager.fetchMyPayments()
                .doOnNext { catchNeedRefresh(it) { load() } }
                .map { it.body()!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSuccess,
                        {
                            onError(it)
                            // The alert's action reruns the whole load, loading state included.
                            viewState.alertDisconnected(R.string.alert_payments_not_got) { load() }
                        }))
    }

    /**
     * Runs on the main thread because of observeOn above.
     */
    private fun onSuccess(list: List<PaymentEntity>) {
        viewState.stopLoading()
        viewState.showPayments(list)
    }
}
