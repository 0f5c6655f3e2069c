/*
 * Holds one offer parsed by Gson: prices, counters, attached files, and times as Int values.
 * Offers sort by the time field with the highest value first. isNotClosed compares that same time
 * field with the current clock.
 */
package com.alsavo.auction.data.model.entity

import com.alsavo.auction.data._toSeconds
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.joda.time.DateTime

data class OfferEntity(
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
        var discountedPrice: Float,
        @SerializedName("regular_price")
        var regularPrice: Float,
        @SerializedName("max_acceptances_count")
        var maxAcceptancesCount: Int,
        @SerializedName("created_at")
        var createdAt: Int,
        @SerializedName("updated_at")
        var updatedAt: Int,
        @SerializedName("start_time")
        var startTime: Int,
        @SerializedName("time")
        var time: Int,
        @SerializedName("files")
        var files: List<FileEntity>,
        @SerializedName("confirmed_count")
        var confirmedCount: Int,
        @SerializedName("completed_count")
        var completedCount: Int,
        @SerializedName("acceptances_count")
        var acceptancesCount: Int) : Comparable<OfferEntity>, Serializable {
    /**
     * Negates the ascending comparison so that larger times sort first: times 100 and 200 come out
     * as 200, then 100, and equal times give 0.
     */
    override fun compareTo(other: OfferEntity): Int {
        return -time.compareTo(other.time)
    }

    /**
     * True only while time is strictly greater than the value _toSeconds gives for now, so a time
     * equal to now counts as closed.
     */
    fun isNotClosed() = time > DateTime.now()._toSeconds()
}
