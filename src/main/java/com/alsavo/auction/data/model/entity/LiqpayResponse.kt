/*
 * Payment reply model for Gson, carrying result, status and code, plus an optional error code and
 * description.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The error fields default to null only when the object is built from Kotlin.
 */
data class LiqpayResponse(
    @Expose @SerializedName("result") val result: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("err_code") val errCode: String? = null,
    @Expose @SerializedName("err_description") val errDescription: String? = null
) : Serializable
