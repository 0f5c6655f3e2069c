/*
 * Fetches the contractor profile for the current user id on the io scheduler and delivers it to
 * the view on the main thread. On failure it reports the error and shows a disconnect alert whose
 * retry action calls load() again.
 */
package com.alsavo.auction.view.customer.account

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class MyAccountCustomerFragmentPresenter : BasePresenter<MyAccountCustomerFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load() {
        // Given to the alert as its retry action, so the whole request is run again.
        val unit = {
            load()
        }
        add(dataManager.fetchContractorProfile(dataManager.userId)
                .doOnNext {
                    catchNeedRefresh(it) {
                        load()
                    }
                }
                .map {
                    // A null body makes !! throw inside map, and RxJava routes that exception to
                    // the error branch below.
                    it.body()!!
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showProfile(it)
                }, {
                    onError(it)
                    viewState.alertDisconnected(R.string.alert_failed_to_get_profile, unit)
                }))
    }
}
