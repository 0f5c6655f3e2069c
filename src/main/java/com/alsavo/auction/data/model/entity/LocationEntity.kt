/*
 * Serializable Gson model of a stored location, tied to some model by type and id, with address,
 * title, coordinates, and an optional distance and timestamps. The nested LocationType turns
 * integer codes into roles.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocationEntity(

    @SerializedName("id")
    var id: Int?,

    @SerializedName("model_type")
    var modelType: String?,

    @SerializedName("model_id")
    var modelId: Int?,

    @SerializedName("address")
    var address: String,

    @SerializedName("title")
    var title: String,

    @SerializedName("latitude")
    var lat: Double,

    @SerializedName("longitude")
    var lng: Double,

    @SerializedName("distance")
    var distance: Int?,

    @SerializedName("created_at")
    var createdAt: Int?,

    @SerializedName("updated_at")
    var updatedAt: Int?
) : Serializable {

    /**
     * value holds the same integer that getLocationType maps back to each constant.
     */
    enum class LocationType(val value: Int) {
        CUSTOMER(0), CONTRACTOR(1), BOTH(2);

        companion object {
            /**
             * Any value other than 0 or 1, such as 2, 7 or -1, falls back to BOTH instead of
             * failing.
             */
            fun getLocationType(value: Int): LocationType {
                return when (value) {
                    0 -> CUSTOMER
                    1 ->  CONTRACTOR
                    else -> BOTH
                }
            }
        }
    }
}
