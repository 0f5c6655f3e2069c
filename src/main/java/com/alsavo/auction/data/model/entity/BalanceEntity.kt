/*
 * Wraps the single balance amount that Gson reads from a JSON balance field.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BalanceEntity(
    @SerializedName("balance")
    val balance: Float
) : Serializable
