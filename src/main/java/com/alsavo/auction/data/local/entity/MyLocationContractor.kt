/*
 * A saved location with a search radius. The secondary constructor sets id to 0 and uses a radius
 * of 15 by default.
 */
package com.alsavo.auction.data.local.entity

private const val BASE_RADIUS = 15f

data class MyLocationContractor(
    var id: Int,
    var title: String,
    var lat: Double,
    var lng: Double,
    var distance: Float
) {
    constructor(
        title: String,
        lat: Double,
        lng: Double,
        distance: Float = BASE_RADIUS,
        use: Boolean = false
    ) : this(0, title, lat, lng, distance) {
        this.use = use
    }

    /**
     * use is declared in the class body, so the data-class equals, copy and toString ignore it.
     */
    var use = false
}
