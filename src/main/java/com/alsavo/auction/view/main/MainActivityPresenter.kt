/*
 * Runs the main screen. On first load it fetches categories on an IO thread and hands the results
 * back on the main thread. It rebuilds them as a tree, reapplies the earlier selection and stores
 * them in dataManager. checkAuthorization sends the view to onboarding, the logged screen or the
 * login screen, based on two stored flags. Each Rx subscription is registered through add.
 */
package com.alsavo.auction.view.main

import com.alsavo.auction.App
import com.alsavo.auction.R
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import com.alsavo.auction.view.filters.category.getTreeList
import com.alsavo.auction.view.filters.category.setSelected
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class MainActivityPresenter : BasePresenter<MainActivityView>() {

    override fun firstLoad() {
        super.firstLoad()
        fetchCategories()
    }

    override fun inject() {
        App.appComponent.inject(this)
    }

    private fun fetchCategories() {
        // Retry action, used after a token refresh or from the disconnect alert
        val unit: () -> Unit = { fetchCategories() }
        // Each response passes catchNeedRefresh with the retry lambda before its body is
        // unwrapped. A null body makes !! throw, so it lands in the error branch below.
        add(dataManager.fetchCategories().doOnNext { res -> catchNeedRefresh(res, unit) }.map { res ->
            res.body()!!
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            onSuccessFetchCategories(it)
        }, {
            onError(it)
            // Any failure, including a null body, shows the disconnect alert with the same retry
            // action.
            viewState.alertDisconnected(R.string.ad_failed_to_get_categories, unit)
        }))
    }

    private fun onSuccessFetchCategories(list: List<CategoryEntity>) {
        // Read before clearCategories so the previous selection can be reapplied to the freshly
        // built tree.
        val selectedCategories = dataManager.selectedCategories

        dataManager.clearCategories()
        dataManager.saveCategories(list.getTreeList().setSelected(selectedCategories))
    }

    fun checkAuthorization() {
        // isOnboardNotShowed is negated, so this branch runs only once onboardShowed is true.
        if (!isOnboardNotShowed()) {
            if (dataManager.authorizationManager.isAuthorized) {
                viewState.showLoggedFragment()
                viewState.syncFirebaseToken()
            } else {
                viewState.showLoginFragment()
            }
        } else viewState.showOnboardingScreen()
    }

    fun syncFirebaseToken(token: String) {
        // Failures are only logged; there is no retry or alert for the token upload.
        add(dataManager.sendFcmToken(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    Timber.i("sendFirebaseToken")
                }, {
                    Timber.e(it)
                }))
    }

    fun isOnboardNotShowed(): Boolean {
        return !dataManager.onboardShowed
    }

    fun onboardShowed() {
        dataManager.onboardShowed = true
    }

    fun createMyLocationIfNeed(latLng: LatLng) {
        // Seeds a location filter only when none is selected, so an existing choice is never
        // overwritten.
        if (dataManager.selectedLocationFilter == null) {
            dataManager.saveLocationFilters(arrayListOf(LocationFilterEntity(0, "My location", "My address",
                    latLng.latitude, latLng.longitude)))
            // Uses the first stored filter's id, which is null if the store returns no filters.
            dataManager.selectedLocationFilter = dataManager.getLocationFilters().firstOrNull()?.id
            dataManager.selectedLocationType = LocationEntity.LocationType.CUSTOMER
        }
    }
}
