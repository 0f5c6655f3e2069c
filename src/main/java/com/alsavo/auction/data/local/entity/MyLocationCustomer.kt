/*
 * A saved location without a radius. The secondary constructor sets id to 0 and takes an optional
 * use flag.
 */
package com.alsavo.auction.data.local.entity

data class MyLocationCustomer(
    var id: Int,
    var title: String,
    var lat: Double,
    var lng: Double
) {
    constructor(title: String, lat: Double, lng: Double, use: Boolean = false) : this(
        0,
        title,
        lat,
        lng
    ) {
        this.use = use
    }

    /**
     * use is declared outside the primary constructor, so equals and copy ignore it.
     */
    var use = false
}
