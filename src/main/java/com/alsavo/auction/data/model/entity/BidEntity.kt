/*
 * Holds one bid on a tender as Gson maps it from JSON, with an optional contractor profile. The
 * status text and coordinates are exposed through properties computed on each read, so edits to
 * the stored fields show up at once.
 */
package com.alsavo.auction.data.model.entity

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin without coordinates, lat and lng default to 0.0, which latLng then reports
 * as null.
 */
data class BidEntity(
    @SerializedName("id")
    var id: Int,

    @SerializedName("tender_id")
    var tenderId: Int,

    @SerializedName("user_id")
    var userId: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("comment")
    var comment: String? = null,

    @SerializedName("latitude")
    var lat: Double = 0.0,

    @SerializedName("longitude")
    var lng: Double = 0.0,

    @SerializedName("address")
    var address: String,

    @SerializedName("price")
    var price: Float,

    @SerializedName("status")
    var status: String,

    @SerializedName("updated_at")
    var updatedAt: Int,

    @SerializedName("created_at")
    var createdAt: Int,

    @SerializedName("contractor_profile")
    val contractorProfileEntity: ContractorProfileEntity?

) : Serializable {

    /**
     * Computed from status on each read, the same way as in AcceptanceEntity.
     */
    val dealStatus: DealStatus?
        get() = DealStatus.getStatus(status)

    // A position of (0, 0) means no location was given
    val latLng: LatLng?
        get() = if (lat == 0.0 && lng == 0.0) null else LatLng(lat, lng)

}
