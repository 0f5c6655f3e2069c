/*
 * Serializable Gson model of a deal's place: a title, an address and coordinates, none of them
 * nullable in Kotlin.
 */
package com.alsavo.auction.data.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocationDealEntity(
    @SerializedName("title") var title: String,
    @SerializedName("address") var address: String,
    @SerializedName("latitude") var lat: Double,
    @SerializedName("longitude") var lng: Double
) : Serializable
