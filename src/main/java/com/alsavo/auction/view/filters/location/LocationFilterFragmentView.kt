/*
 * Adds to BaseMvpView one call that gives a location filter screen its filter list, an optional
 * selected filter and a location type.
 */
package com.alsavo.auction.view.filters.location

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

interface LocationFilterFragmentView: BaseMvpView {
    fun setLocationFilters(list: List<LocationFilterEntity>, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType)
}
