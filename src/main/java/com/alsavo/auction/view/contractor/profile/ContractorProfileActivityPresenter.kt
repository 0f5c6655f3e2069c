/*
 * Loads one contractor's profile for ContractorProfileActivity and keeps it in a public field so
 * the activity can build tab fragments from it. The request runs on the io scheduler and its
 * result is delivered on the main thread. A retry lambda is passed both to the refresh check and
 * to the disconnect alert.
 */
package com.alsavo.auction.view.contractor.profile

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ContractorProfileActivityPresenter : BasePresenter<ContractorProfileActivityView>() {

    var contractorProfileEntity: ContractorProfileEntity? = null

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun load(userId: Int) {
        // A single retry closure that re-runs this load with the same user id, whether after a
        // refresh or when the user asks to retry.
        val unit = { load(userId) }
        // A response with a null body makes the !! throw, and the failure then goes to the error
        // branch below.
        add(dataManager.fetchContractorProfile(userId)
            .doOnNext { catchNeedRefresh(it, unit) }
            .map { it.body()!! }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Stored before the view is notified, so getTabsFragment finds the entity when
                    // showContractorProfile sets up the bottom bar.
                    contractorProfileEntity = it
                    viewState.showContractorProfile(it)
                },
                {
                    onError(it)
                    viewState.alertDisconnected(
                        R.string.alert_public_profile_not_loaded,
                        unit
                    )
                })
        )
    }
}
