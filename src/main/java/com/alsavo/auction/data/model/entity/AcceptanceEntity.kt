/*
 * Holds one acceptance record as Gson maps it from JSON, with an optional contractor profile, and
 * turns the raw status text into a DealStatus each time it is read.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

const val TABLE_NAME = ""

data class AcceptanceEntity(
    @SerializedName("id")
    var id: Int,

    @SerializedName("offer_id")
    var offerId: Int,

    @SerializedName("user_id")
    var userId: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("latitude")
    var latitude: Double,

    @SerializedName("longitude")
    var longitude: Double,

    @SerializedName("address")
    var address: String,

    @SerializedName("price")
    var price: Float,

    @SerializedName("status")
    var status: String,

    @SerializedName("created_at")
    var createdAt: Int,

    @SerializedName("updated_at")
    var updatedAt: Int,

    @SerializedName("user")
    var contractorProfileEntity: ContractorProfileEntity?

) : Serializable {

    /**
     * Parsed anew from status on every read, so it follows later changes to status, and it is null
     * whenever DealStatus.getStatus returns null.
     */
    val dealStatus: DealStatus?
        get() = DealStatus.getStatus(status)

}
