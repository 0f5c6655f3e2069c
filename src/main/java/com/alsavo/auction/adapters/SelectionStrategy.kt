/*
 * Lists four selection modes: TENDER, OFFER, and NONE variants of each.
 */
package com.alsavo.auction.adapters

enum class SelectionStrategy {
    TENDER, OFFER, NONE_OFFER, NONE_TENDER
}
