/*
 * Loads offers for the customer offers screen from the stored general filter and feeds the result
 * to the view. load turns the spinner on, checks the category filter and then the location filter,
 * and only then fetches. Each response is first passed to a refresh check, then its items are
 * flattened and sorted by time before they are delivered on the main thread. Every early exit
 * through onSuccessLoad still stops the spinner and shows an empty list.
 */
package com.alsavo.auction.view.customer.offer

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.GeneralFilterEntity
import com.alsavo.auction.data.model.entity.OfferEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class OffersCustomerFragmentPresenter : BasePresenter<OffersCustomerFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }


    override fun firstLoad() {
        super.firstLoad()
        load()
    }

    fun load() {
        viewState.startLoading()

        val filter: GeneralFilterEntity = dataManager.generalFilterForOffers

        // The category check runs first, so when both filters are missing only the category alert
        // appears.
        if (catchCategoryIsNotSelected(filter)) return
        if (catchLocationIsNotSelected(filter)) return

        // This lambda reruns the whole load, checks included, and is handed out as the retry
        // action.
        val unit = { load() }

        // toSortedList emits a single list after the stream completes, in ascending time order;
        // times 30, 10, 20 arrive as 10, 20, 30.
        val subscribe: Disposable = dataManager.fetchOffers(filter)
            .doOnNext { catchNeedRefresh(it, unit) }
            .flatMap { response -> Observable.fromIterable(response.body()!!) }
            .toSortedList { item, itemSecond -> item.time.compareTo(itemSecond.time) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccessLoad(it) }, {
                onError(it)
                viewState.alertDisconnected(R.string.alert_failed_to_get_offers, unit)
            })

        add(subscribe)
    }

    fun catchCategoryIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        val categoryIds = generalFilterEntity.categoryIds
        // A null categoryIds passes the check; only a non-null empty list, such as [], triggers
        // the alert.
        if (categoryIds != null
            && categoryIds.isEmpty()
        ) {
            viewState.alertCategoriesIsNotSelected()
            // The empty result stops the spinner and clears the screen.
            onSuccessLoad(ArrayList())
            return true
        }
        return false
    }

    fun catchLocationIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        if (generalFilterEntity.isLocationNotSet()) {
            viewState.alertLocationIsNotSelected()
            onSuccessLoad(ArrayList())
            return true
        }
        return false
    }

    private fun onSuccessLoad(list: List<OfferEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }

}
