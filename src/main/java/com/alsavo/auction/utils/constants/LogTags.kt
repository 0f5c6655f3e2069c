/*
 * Log message formats, each filled with exactly one %s argument.
 */
package com.alsavo.auction.utils.constants

object LogTags {
    const val ITEM_PRESSED = "Item on position %s pressed"
    const val FIREBASE_TOKEN = "Firebase token %s"
}
