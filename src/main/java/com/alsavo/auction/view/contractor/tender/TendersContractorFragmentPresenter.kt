/*
 * Loads the contractor's tenders with the filter stored in dataManager and refuses to fetch while
 * no category or location is chosen. load first starts the spinner, then runs the two guards, and
 * only then requests tenders on the io scheduler, sorts them by time and delivers them on the main
 * thread. The guard exits and a successful fetch both end in onSuccessLoad, which stops the
 * spinner and shows the list.
 */
package com.alsavo.auction.view.contractor.tender

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.GeneralFilterEntity
import com.alsavo.auction.data.model.entity.TenderEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class TendersContractorFragmentPresenter : BasePresenter<TendersContractorFragmentView>() {
    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        load()
    }

    fun load() {
        viewState.startLoading()
        val filter = dataManager.generalFilterForTenders
        // Category is checked first, so when both filters are missing only the category alert
        // appears.
        if (catchCategoryIsNotSelected(filter)) {
            return
        }
        if (catchLocationIsNotSelected(filter)) {
            return
        }
        val repeatAction = { load() }
        // Each response goes through catchNeedRefresh with the retry action. Its body is then
        // split into tenders and collected into one list sorted by ascending time, so times 30,
        // 10, 20 arrive as 10, 20, 30. A null body throws and takes the error branch.
        val disposable = dataManager.fetchTenders(filter)
                .doOnNext { response -> catchNeedRefresh(response, repeatAction) }
                .flatMap { Observable.fromIterable<TenderEntity>(it.body()!!) }
                .toSortedList { t1: TenderEntity, t2: TenderEntity -> t1.time.compareTo(t2.time) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSuccessLoad(it) },
                        {
                            onError(it)
                            // The retry offered here is the whole load, so it rereads the filter
                            // and runs the guards again.
                            viewState.alertDisconnected(R.string.alert_tenders_not_got, repeatAction)
                        }
                )

        add(disposable)
    }

    fun catchCategoryIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        // A null categoryIds passes this check; only a non-null empty list counts as nothing
        // selected.
        if (generalFilterEntity.categoryIds != null && generalFilterEntity.categoryIds?.isEmpty() == true) {
            viewState.alertCategoriesIsNotSelected()
            onSuccessLoad(ArrayList<TenderEntity>())
            return true
        }
        return false
    }

    fun catchLocationIsNotSelected(generalFilterEntity: GeneralFilterEntity): Boolean {
        if (generalFilterEntity.isLocationNotSet()) {
            viewState.alertLocationIsNotSelected()
            onSuccessLoad(ArrayList<TenderEntity>())
            return true
        }
        return false
    }

    private fun onSuccessLoad(list: List<TenderEntity>) {
        viewState.stopLoading()
        viewState.show(list)
    }
}
