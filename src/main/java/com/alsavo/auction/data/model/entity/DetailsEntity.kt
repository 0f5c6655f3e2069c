/*
 * Holds one record that Gson fills from the keys named in each @SerializedName, and turns it into
 * either a TenderEntity or an OfferEntity. Fields used by only one of those two shapes are
 * nullable, so this single class can receive either kind. The matching convert method copies the
 * shared fields and forces its own nullable ones to non-null.
 */
package com.alsavo.auction.data.model.entity

import com.alsavo.auth.data.model.UserEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing java.io.Serializable lets the object be Java-serialized only if the nested entity
 * and list types it holds are serializable as well.
 */
data class DetailsEntity(

    @SerializedName("id")
    var id: Int,

    @SerializedName("category_id")
    var categoryId: Int,

    @SerializedName("user_id")
    var userId: Int,

    @SerializedName("title")
    var title: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("location_type")
    var locationType: Int,

    @SerializedName("discounted_price")
    var discountedPrice: Float?,

    @SerializedName("regular_price")
    var regularPrice: Float?,

    @SerializedName("max_acceptances_count")
    var maxAcceptancesCount: Int?,

    @SerializedName("created_at")
    var createdAt: Int,

    @SerializedName("updated_at")
    var updatedAt: Int,

    @SerializedName("my_bid")
    var myBid: BidEntity?,

    @SerializedName("time")
    var time: Int,

    @SerializedName("start_time")
    var startTime: Int?,

    @SerializedName("files")
    var files: List<FileEntity>,

    @SerializedName("confirmed_count")
    var confirmedCount: Int?,

    @SerializedName("completed_count")
    var completedCount: Int?,

    @SerializedName("acceptances_count")
    var acceptancesCount: Int?,

    @SerializedName("locations")
    var locations: List<LocationEntity>,

    @SerializedName("lowest_price")
    var lowestPriceEntity: AcceptanceEntity?,

    @SerializedName("bids_count")
    var bidsCount: Int?,

    @SerializedName("waiting_bids_count")
    var waitingBidsCount: Int?,

    @SerializedName("user")
    var user: UserEntity?
) : Serializable {

    /**
     * Passes myBid, lowestPriceEntity and bidsCount through unchanged, nulls included. Only
     * waitingBidsCount is asserted with !!, so a null there throws NullPointerException. The files
     * list is handed over by reference, not copied. Prices, offer counts, startTime, locations and
     * user are dropped.
     */
    fun convertToTender(): TenderEntity {
        return TenderEntity(
            id = this.id,
            categoryId = this.categoryId,
            userId = this.userId,
            title = this.title,
            description = this.description,
            locationType = this.locationType,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            time = this.time,
            myBid = this.myBid,
            lowestPriceEntity = this.lowestPriceEntity,
            files = this.files,
            bidsCount = this.bidsCount,
            waitingBidsCount = this.waitingBidsCount!!
        )
    }

    /**
     * Needs all seven offer-only fields to be non-null. Arguments are evaluated in written order,
     * so the first null among them throws NullPointerException before any OfferEntity is built.
     * Bid data, locations and user are dropped.
     */
    fun convertToOffer(): OfferEntity {
        return OfferEntity(
            id = this.id,
            categoryId = this.categoryId,
            userId = this.userId,
            title = this.title,
            description = this.description,
            locationType = this.locationType,
            discountedPrice = this.discountedPrice!!,
            regularPrice = this.regularPrice!!,
            maxAcceptancesCount = this.maxAcceptancesCount!!,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            startTime = this.startTime!!,
            time = this.time,
            files = this.files,
            confirmedCount = this.confirmedCount!!,
            completedCount = this.completedCount!!,
            acceptancesCount = this.acceptancesCount!!
        )
    }
}
