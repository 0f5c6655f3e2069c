/*
 * Turns the entered name, address and coordinates into a LocationFilterEntity with id 0 and stores
 * it through dataManager. It then calls finishWithSuccess on the view; App.appComponent injects
 * its dependencies.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

import moxy.InjectViewState

@InjectViewState
class CreateLocFilterActivityPresenter : BasePresenter<CreateLocFilterActivityView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    fun saveMyLocation(title: String, address: String, lat: Double, lng: Double, locationType: LocationEntity.LocationType) {
        val location = LocationFilterEntity(0, title, address, lat, lng)
        dataManager.saveLocationFilter(location)
        viewState.finishWithSuccess()
    }
}
