/*
 * Converts an Android Location into a maps LatLng with the same coordinates.
 */
package com.alsavo.auction

import android.location.Location
import com.google.android.gms.maps.model.LatLng

internal fun Location._toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
