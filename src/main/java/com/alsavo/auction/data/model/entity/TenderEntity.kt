/*
 * Holds one tender that Gson reads from JSON, with its bid, lowest price and files nested as other
 * entities. compareTo lets a list be sorted so the largest time comes first. locationType_2 turns
 * the numeric locationType into a LocationEntity.LocationType. isPassed compares the current
 * clock, passed through _toSeconds, with time.
 */
package com.alsavo.auction.data.model.entity

import com.alsavo.auction.utils.helper._toSeconds
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import org.joda.time.DateTime

data class TenderEntity(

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

    @SerializedName("created_at")
    var createdAt: Int,

    @SerializedName("updated_at")
    var updatedAt: Int,

    @SerializedName("time")
    var time: Int,

    @SerializedName("my_bid")
    var myBid: BidEntity?,

    @SerializedName("lowest_price")
    var lowestPriceEntity: AcceptanceEntity?,

    @SerializedName("files")
    var files: List<FileEntity> = ArrayList(),

    @SerializedName("bids_count")
    var bidsCount: Int?,

    @SerializedName("waiting_bids_count")
    var waitingBidsCount: Int

) : Comparable<TenderEntity>, Serializable {

    // Orders tenders by time, latest first
    override fun compareTo(other: TenderEntity): Int {
        // Negating the Int comparison reverses the natural order. For times 5 and 9,
        // 5.compareTo(9) is -1, so the result is 1 and 9 sorts before 5.
        return -this.time.compareTo(other.time)
    }

    /**
     * Any code other than 0 or 1 falls back to CONTRACTOR, so this getter never fails on an
     * unknown value.
     */
    val locationType_2 get() = when(locationType) {
        0 -> LocationEntity.LocationType.CUSTOMER
        1 -> LocationEntity.LocationType.CONTRACTOR
        else -> LocationEntity.LocationType.CONTRACTOR
    }

    // True once the current time in seconds has reached the tender's time
    fun isPassed() : Boolean {
        val dateTime = DateTime.now()

        return dateTime.millis._toSeconds() >= time
    }

}
