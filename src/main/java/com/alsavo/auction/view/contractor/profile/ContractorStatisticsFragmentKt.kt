package com.alsavo.auction.view.contractor.profile

// Преобразует число в строку
internal fun Int?._toNumber(): String {
    // For null this gives "null", not an empty string.
    return this.toString()
}
