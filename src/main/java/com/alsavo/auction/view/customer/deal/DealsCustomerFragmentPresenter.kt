/*
 * Fetches the customer's deals, keeps those that match the requested status and hands them to the
 * view in sorted order. Each load call first turns on the view's loading indicator, then fetches
 * on the io scheduler and delivers on the main thread. On success it stops loading and shows the
 * list. On failure it reports the error and offers a retry through alertDisconnected. Each
 * subscription is registered with add.
 */
package com.alsavo.auction.view.customer.deal

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.remote.UserType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import retrofit2.Response

@InjectViewState
class DealsCustomerFragmentPresenter : BasePresenter<DealsCustomerFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(status: DealEntity.Status) {
        viewState.startLoading()
        // toSortedList sorts by DealEntity's natural ordering, so the entities must be Comparable.
        // It emits one list when the stream completes, and that list is empty if no deal passes
        // the filter.
        val single: Single<MutableList<DealEntity>> =
            dataManager.fetchMyDeals(UserType.CUSTOMER)
                .doOnNext { response: Response<List<DealEntity>> ->
                    catchNeedRefresh(
                        response
                    ) {
                        // If catchNeedRefresh runs this callback, the whole load starts again with
                        // the same status as a new subscription.
                        this.load(status)
                    }
                }
                .flatMap {
                    // A null response body throws here, and the error reaches the error handler
                    // below.
                    Observable.fromIterable(it.body()!!)
                }
                .filter { deal ->
                    filterList(status, deal)
                }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val disposable = single
            .subscribe(
                { list: List<DealEntity> -> onSuccessLoad(list) }
            ) { e: Throwable ->
                onErrorLoad(e, R.string.alert_deals)
                // The retry callback reloads with the same status.
                viewState.alertDisconnected { load(status) }
            }

        add(disposable)
    }

    private fun filterList(status: DealEntity.Status, dealEntity: DealEntity): Boolean {
        when (status) {
            // ALL keeps every deal. Any other value keeps a deal only when the enum's status field
            // equals the deal's status. For example, COMPLETED keeps only deals whose status
            // equals COMPLETED.status.
            DealEntity.Status.ALL -> return true
            else -> return status.status == dealEntity.status
        }
    }

    private fun onSuccessLoad(list: List<DealEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }
}
