/*
 * Declares the screen-specific view calls, on top of those from BaseMvpView, that
 * CreateTenderActivityView$$State records and forwards.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CreateTenderActivityView : BaseMvpView {
    /**
     * Each AddToEndSingleStrategy here matches the strategy the state class gives that command, so
     * only the latest call per method is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotos(photos: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEndAt(endAt: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDialogEndAt(endAt: Long)


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLocationFilters(list: List<LocationFilterEntity>?, selectedLocationFilter: Int?, selectedLocationType: LocationEntity.LocationType?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun cacheFetchedPhotos(list: List<FileEntity>)
}
