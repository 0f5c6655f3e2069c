/*
 * Moves location-filter state between the data manager and the screen. firstLoad and loadLocations
 * push the stored list, selected index and type to the view, and saveLocations writes them back.
 */
package com.alsavo.auction.view.filters.location

import com.alsavo.auction.App
import com.alsavo.auction.base.BasePresenter
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.InjectViewState

@InjectViewState
class LocationFilterActivityPresenter : BasePresenter<LocationFilterFragmentView>() {

    override fun inject() {
        App.appComponent.inject(this)
    }

    override fun firstLoad() {
        super.firstLoad()
        loadLocations()
    }

    fun loadLocations() {
        viewState.setLocationFilters(
            dataManager.getLocationFilters(), dataManager.selectedLocationFilter,
            dataManager.selectedLocationType
        )
    }

    /**
     * The selection and the type are stored before the list; a null selection is stored as null.
     */
    fun saveLocations(items: ArrayList<LocationFilterEntity>, selectedLocationFilter: Int?,
                      selectedLocationType: LocationEntity.LocationType) {
        dataManager.selectedLocationFilter = selectedLocationFilter
        dataManager.selectedLocationType = selectedLocationType
        dataManager.saveLocationFilters(items)
    }

}
