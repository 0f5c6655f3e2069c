/*
 * Bid filter options, each paired with a string value.
 */
package com.alsavo.auction.utils.filters

enum class BidFilter(val value: String) {
    ALL("all"),
    NOT_ON_TOP("notOnTop")
}
