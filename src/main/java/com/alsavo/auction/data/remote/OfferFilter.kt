/*
 * Pairs each offer filter constant with the lowercase string it carries.
 */
package com.alsavo.auction.data.remote

enum class OfferFilter(val value: String) {
    ALL("all"), WAITING("waiting"), ACTIVE("active"), COMPLETED("completed")

}
