/*
 * Models a deal between a customer and a contractor, read through Gson, with status and type kept
 * as raw server strings. Each read of the enum properties converts these strings again. Sorting
 * puts the latest details.time first. The predicates isActive, isCompleted and isCanceled rely on
 * DealStatus, while the nested Status enum adds an "all" entry, tab positions and display strings.
 */
package com.alsavo.auction.data.model.entity

import com.alsavo.auction.R
import com.alsavo.auth.data.model.UserEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DealEntity(
        @SerializedName("id") var id: Int,
        @SerializedName("status") var status: String,
        @SerializedName("type") var type: String,
        @SerializedName("location_type") var locationType: Int,
        @SerializedName("price") var price: Float,
        @SerializedName("details") var details: DetailsEntity,
        @SerializedName("customer") var customer: UserEntity,
        @SerializedName("contractor") var contractor: UserEntity,
        @SerializedName("location") var location: LocationEntity,
        @SerializedName("review") var review: ReviewEntity?,
        @SerializedName("updated_at") var updatedAt: Int) : Comparable<DealEntity>, Serializable {

    /**
     * Negating the comparison reverses the natural order, so details times 100 and 200 sort as
     * [200, 100].
     */
    override fun compareTo(other: DealEntity): Int {
        return -this.details.time.compareTo(other.details.time)
    }

    /**
     * Parses status case-insensitively on every read; an unrecognised string gives null, which
     * makes isActive, isCompleted and isCanceled all false.
     */
    val status_2: DealStatus?
        get() = DealStatus.getStatus(this.status)

    val type_2: Type?
        get() = Type.getType(this.type)

    /**
     * Returns the same value as type_2.
     */
    val enumType: Type?
        get() = Type.getType(this.type)

    /**
     * Maps the integer locationType through LocationEntity.LocationType.getLocationType; the
     * result may be null.
     */
    val enumLocationType: LocationEntity.LocationType?
        get() = LocationEntity.LocationType.getLocationType(this.locationType)

    /**
     * True only for WAITING or CONFIRMED; completed, cancelled and unknown statuses are not
     * active.
     */
    val isActive: Boolean
        get() {
            val status = this.status_2
            if (status != null) {
                when (status) {
                    DealStatus.WAITING, DealStatus.CONFIRMED -> return true
                    else -> {}
                }
            }
            return false
        }

    val isCompleted: Boolean
        get() {
            val status = this.status_2
            if (status != null) {
                when (status) {
                    DealStatus.COMPLETED -> return true
                    else -> {}
                }
            }
            return false
        }

    /**
     * Any of the three cancellation statuses counts as cancelled, whoever caused it.
     */
    val isCanceled: Boolean
        get() {
            val status = this.status_2
            if (status != null) {
                when (status) {
                    DealStatus.CANCELED_BY_CONTRACTOR, DealStatus.CANCELED_BY_CUSTOMER, DealStatus.CANCELED_BY_TIMEOUT -> return true
                    else -> {}
                }
            }
            return false
        }

    /**
     * Unlike DealStatus, this enum has no WAITING but adds ALL at position 0. Positions run 0 to 5
     * in declaration order, and the three cancelled entries share one display string.
     */
    enum class Status constructor(val status: String, val position: Int, val strRes: Int) {
        ALL("all", 0, R.string.all),
        CONFIRMED("confirmed", 1, R.string.status_confirmed),
        COMPLETED("completed", 2, R.string.status_completed),
        CANCELED_BY_CUSTOMER("canceled_by_customer", 3, R.string.status_canceled),
        CANCELED_BY_CONTRACTOR("canceled_by_contractor", 4, R.string.status_canceled),
        CANCELED_BY_TIMEOUT("canceled_by_timeout", 5, R.string.status_canceled);

        companion object {

            /**
             * Matches exactly and case-sensitively, unlike DealStatus.getStatus; getStatus("all")
             * and getStatus("COMPLETED") both return null.
             */
            fun getStatus(status: String): Status? {
                return if (status == Status.CONFIRMED.status) Status.CONFIRMED else if (status == Status.COMPLETED.status) Status.COMPLETED else if (status == Status.CANCELED_BY_CUSTOMER.status) Status.CANCELED_BY_CUSTOMER else if (status == Status.CANCELED_BY_CONTRACTOR.status) Status.CANCELED_BY_CONTRACTOR else if (status == Status.CANCELED_BY_TIMEOUT.status) Status.CANCELED_BY_TIMEOUT else null
            }
        }
    }

    /**
     * Pairs the server type strings "tender" and "offer" with their display string resources.
     */
    enum class Type private constructor(val type: String, val strRes: Int) {
        TENDER("tender", R.string.tender),
        OFFER("offer", R.string.offer);

        companion object {

            /**
             * Exact, case-sensitive match; any other string returns null.
             */
            fun getType(type: String): Type? {
                return if (type == Type.TENDER.type) Type.TENDER else if (type == Type.OFFER.type) Type.OFFER else null
            }
        }
    }
}
