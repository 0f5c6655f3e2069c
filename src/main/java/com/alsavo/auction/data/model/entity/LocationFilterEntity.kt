/*
 * Stores a saved location filter as a Room row in location_filter and as Gson JSON: coordinates,
 * title and address, plus a search radius in distance. The with- methods change this same instance
 * and return it, so calls can be chained.
 */
package com.alsavo.auction.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = LocationFilterEntity.TABLE_NAME)
data class LocationFilterEntity(
        @PrimaryKey(autoGenerate = true)
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("title")
        var title: String = "",
        @SerializedName("address")
        var address: String = "",
        @SerializedName("latitude")
        var lat: Double,
        @SerializedName("longitude")
        var lng: Double) : Serializable {

    /**
     * Declared in the body rather than the constructor, so the data class equals, hashCode,
     * toString and copy ignore it; the same holds for distance.
     */
    @SerializedName("location_type")
    var locationType: String? = null

    @SerializedName("distance")
    var distance: Double = 1000.0

    /**
     * Stores the Int as its decimal string, so 2 becomes "2".
     */
    fun withLocationType(locationType: Int): LocationFilterEntity {
        this.locationType = locationType.toString()
        return this
    }

    /**
     * Adds 1000 only while distance is below 10000: 1000 becomes 2000, and 10000 stays as it is.
     */
    fun withPlusRadius() : LocationFilterEntity {
        if (distance < 10000)
            distance += 1000
        return this
    }

    fun withMinusRadius() : LocationFilterEntity{
        if (distance > 1000)
            distance -= 1000
        return this
    }

    fun isMaxRadius() : Boolean{
        return distance >= 10000
    }

    fun isMinRadius() : Boolean{
        return distance <= 1000
    }

    companion object {
        const val TABLE_NAME = "location_filter"
    }
}
