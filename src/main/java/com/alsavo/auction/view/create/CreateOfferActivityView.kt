/*
 * Declares the calls a presenter makes on this screen: photos, start and end times with their
 * picker dialogs, location filters, fetched-photo caching and start-time locking. Each is marked
 * AddToEndSingle, so the view state keeps only the latest call of each kind and replays it.
 */
package com.alsavo.auction.view.create

import com.alsavo.auction.base.BaseMvpView
import com.alsavo.auction.data.model.entity.FileEntity
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.data.model.entity.LocationFilterEntity
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CreateOfferActivityView : BaseMvpView {
    @AddToEndSingle
    fun showPhotos(photos: List<String>)
    @AddToEndSingle
    fun showEndAt(value: Long)
    @AddToEndSingle
    fun showStartAt(value: Long)
    @AddToEndSingle
    fun showDialogStartAt(startAt: Long, endAt: Long)
    @AddToEndSingle
    fun showDialogEndAt(startAt: Long, endAt: Long)
    /**
     * It has an empty default body, so an implementing view may leave it out, but the view state
     * still queues and replays it.
     */
    @AddToEndSingle
    fun notifyFilterChanged() {}
    @AddToEndSingle
    fun setLocationFilters(
        list: List<LocationFilterEntity>,
        selectedLocationFilter: Int?,
        selectedLocationType: LocationEntity.LocationType
    )

    @AddToEndSingle
    fun cacheFetchedPhotos(list: List<FileEntity>)
    @AddToEndSingle
    fun lockStartAt()
}
