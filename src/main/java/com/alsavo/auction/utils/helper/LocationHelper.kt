/*
 * Measures the distance between two map points with Location.distanceBetween and formats it as
 * display text. Below 1,000 meters the text is a rounded whole number with one fixed suffix;
 * otherwise it is kilometers with two decimals and another suffix.
 */
package com.alsavo.auction.utils.helper

import android.location.Location

import com.google.android.gms.maps.model.LatLng

import kotlin.math.roundToInt

object LocationHelper {

    const val PROVIDER = "LOCATION_PROVIDER"

    fun getDistanceKilometers(latLng1: LatLng?, latLng2: LatLng?): String? {
        if (latLng1 == null || latLng2 == null) {
            return null
        }

        val distanceInMeters = getDistance(latLng1, latLng2)

        return if (distanceInMeters < 1_000) {
            "${distanceInMeters.roundToInt()} \u043c"
        } else {
            val divideToKilometers = distanceInMeters / 1000
            // The ( flag only changes negative numbers, which a distance never is; 1,500 m gives
            // 1.50, with the decimal separator of the default locale.
            String.format("%(.2f \u043a\u043c", divideToKilometers)
        }
    }

    fun getDistance(latLng1: LatLng, latLng2: LatLng): Float {
        // A one-element array receives only the distance, in results[0].
        val results = FloatArray(1)
        Location.distanceBetween(latLng1.latitude, latLng1.longitude,
                latLng2.latitude, latLng2.longitude, results)
        return results[0]
    }
}
