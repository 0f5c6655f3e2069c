/*
 * Loads the contractor's deals and hands the view only those that match a status. The fetchMyDeals
 * response body is emitted item by item, filtered, collected into a sorted list and delivered on
 * the main thread to onSuccessLoad. Each subscription is passed to add. On error the view shows an
 * alert whose retry calls load again with the same status.
 */
package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.remote.UserType

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class DealsContractorFragmentPresenter : BasePresenter<DealsContractorFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(status: DealEntity.Status) {
        viewState.startLoading()
         // The lambda passed to catchNeedRefresh repeats the same load.
         dataManager
                .fetchMyDeals(UserType.CONTRACTOR).doOnNext { catchNeedRefresh(it) { load(status) } }
                .flatMap { Observable.fromIterable(it.body()!!) }
                .filter { filterList(status, it) }
                .toSortedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccessLoad(it) }, { onErrorLoad(it, R.string.alert_deals); viewState.alertDisconnected { load(status) } }).let { add(it) }
    }

    /**
     * ALL keeps every deal; CONFIRMED keeps only deals whose status equals CONFIRMED.status.
     */
    private fun filterList(status: DealEntity.Status, dealEntity: DealEntity) = when (status) {
        DealEntity.Status.ALL -> true
        else -> status.status == dealEntity.status
    }

    private fun onSuccessLoad(list: List<DealEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }
}
