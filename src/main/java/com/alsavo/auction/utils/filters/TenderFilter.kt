/*
 * Tender filter options, each with a string value and position.
 */
package com.alsavo.auction.utils.filters

enum class TenderFilter constructor(val value: String, val position: Int) {
    ALL("All", 0),
    NO_BIDS("NO_BIDS", 1),
    HAS_BIDS("HAS_BIDS", 2)
}
