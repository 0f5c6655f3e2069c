/*
 * Connects the tender location filter screen to dataManager. It loads the stored filters, the
 * selected filter id and the location type into the view on first load or on request. It writes
 * the user's choices back in saveLocations.
 */
package com.alsavo.auction.view.filters.tender

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.InjectViewState

@InjectViewState
class LocationFilterForTendersActivityPresenter :
    BasePresenter<LocationFilterForTendersFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
    }

    fun loadLocations() {
        // Each call reads fresh values from dataManager, so calling it after a save shows exactly
        // what was stored.
        viewState.setLocationFilters(
            dataManager.getLocationFilters(),
            dataManager.selectedLocationFilter,
            dataManager.getSelectedLocationTypeAndCatchBoth()
        )
    }

    /**
     * The selected filter id may be null when nothing is chosen. It and the type are stored before
     * the list itself.
     */
    fun saveLocations(items: ArrayList<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType){
        dataManager.selectedLocationFilter = selectedLocationFilter
        dataManager.selectedLocationType = selectedLocationType
        dataManager.saveLocationFilters(items)
    }
}
