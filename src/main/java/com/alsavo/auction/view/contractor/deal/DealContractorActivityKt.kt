/*
 * Converts a location into a Google Maps LatLng from its lat and lng.
 */
@file:JvmName("DealContractorActivityKt")

package com.alsavo.auction.view.contractor.deal

import com.alsavo.auction.data.model.entity.LocationEntity
import com.google.android.gms.maps.model.LatLng

fun LocationEntity._toLatLng(): LatLng = LatLng(lat, lng)
