package com.alsavo.auction.view.create

import android.net.Uri

/**
 * Last path segment of the Uri, or empty when it has no path.
 */
fun Uri._getName() = path?.split("/")?.last() ?: ""

/**
 * Text after the last slash; the whole string if there is none.
 */
fun String._getNameFromUrl(): String = split("/").last()
