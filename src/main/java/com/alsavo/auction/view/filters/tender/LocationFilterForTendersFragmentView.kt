/*
 * Defines the view contract for the tender location filter screen: it adds setLocationFilters,
 * which takes the filter list, a nullable selectedLocationFilter and a location type.
 */
package com.alsavo.auction.view.filters.tender

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity

interface LocationFilterForTendersFragmentView: BaseMvpView {
    fun setLocationFilters(list: List<LocationFilterEntity>,
                           selectedLocationFilter: Int?, selectedLocationType:LocationEntity.LocationType )
}
