/*
 * Tells whether this build is the customer flavor or the contractor flavor.
 */
package com.alsavo.auction.utils

import com.alsavo.auction.BuildConfig

object Flavors {
    fun isCustomer() = BuildConfig.FLAVOR == "customer"

    fun isContractor() = BuildConfig.FLAVOR == "contractor"
}
