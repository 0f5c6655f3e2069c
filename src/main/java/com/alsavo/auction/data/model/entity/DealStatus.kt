/*
 * Lists the lifecycle states a deal can have and converts server status strings into them.
 */
package com.alsavo.auction.data.model.entity

enum class DealStatus {
    WAITING, CONFIRMED, COMPLETED, CANCELED_BY_CUSTOMER, CANCELED_BY_CONTRACTOR, CANCELED_BY_TIMEOUT;

    companion object {

        /**
         * Lowercases the input with the default locale before matching, so "Completed" gives
         * COMPLETED; any other string returns null.
         */
        fun getStatus(status: String): DealStatus? {
            when (status.toLowerCase()) {
                "completed" -> return COMPLETED
                "canceled_by_contractor" -> return CANCELED_BY_CONTRACTOR
                "confirmed" -> return CONFIRMED
                "canceled_by_customer" -> return CANCELED_BY_CUSTOMER
                "canceled_by_timeout" -> return CANCELED_BY_TIMEOUT
                "waiting" -> return WAITING
                else -> return null
            }
        }
    }
}
