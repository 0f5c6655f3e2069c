/*
 * Keeps the number of bids for each outcome as Gson reads them, and derives totals from them.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BidsStatisticEntity(
    @Expose
    @SerializedName("confirmed")
    var confirmed: Int = 0,

    @Expose
    @SerializedName("completed")
    var completed: Int = 0,

    @Expose
    @SerializedName("canceled_by_customer")
    var canceledByCustomer: Int = 0,

    @Expose
    @SerializedName("canceled_by_contractor")
    var canceledByContractor: Int = 0,

    @Expose
    @SerializedName("waiting")
    var waiting: Int = 0
) : Serializable {

    /**
     * Sum of all five counts, so 2 confirmed, 1 completed, 1 of each cancel and 3 waiting give 8.
     */
    val bidsMade: Int
        get() = confirmed + completed + canceledByCustomer + canceledByContractor + waiting

    /**
     * Leaves out waiting and canceledByCustomer, so the same counts give 2 + 1 + 1 = 4.
     */
    val bidsAccepted: Int
        get() = confirmed + completed + canceledByContractor

}
