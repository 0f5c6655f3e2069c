/*
 * Serializable filter that Gson can parse, holding optional category ids and a location with a
 * radius. It is turned into query parameters through mapFilter.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class GeneralFilterEntity(
    @SerializedName("category_ids") var categoryIds: String? = null,
    @SerializedName("location_type") var locationType: String? = null,
    @SerializedName("latitude") var lat: Double? = null,
    @SerializedName("longitude") var lng: Double? = null,
    @SerializedName("distance") var distance: Double? = null
) : Serializable {

    /**
     * Declared in the body, so both constructors leave it at 0 until it is set or parsed.
     */
    @SerializedName("id")
    var id: Int = 0

    /**
     * Copies only the location fields. categoryIds stays null, and a null argument gives an
     * all-null filter.
     */
    constructor(
        locFilterEntity: LocationFilterEntity? = null
    ) : this(
        locationType = locFilterEntity?.locationType,
        lat = locFilterEntity?.lat,
        lng = locFilterEntity?.lng,
        distance = locFilterEntity?.distance
    )

    /**
     * Rebuilt on each read. Only non-null fields are added, in this order; for example, a filter
     * with just lat 50.4 gives {latitude=50.4}.
     */
    val mapFilter: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            categoryIds?.let { put("category_ids", it) }
            locationType?.let { put("location_type", it) }
            lat?.let { put("latitude", it.toString()) }
            lng?.let { put("longitude", it.toString()) }
            distance?.let { put("distance", it.toString()) }
        }

    /**
     * distance is not checked, so a filter with no distance still counts as having its location
     * set.
     */
    fun isLocationNotSet() = locationType == null || lat == null || lng == null
}
