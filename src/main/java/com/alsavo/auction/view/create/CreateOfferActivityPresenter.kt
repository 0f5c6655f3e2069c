package com.alsavo.auction.view.create

import java.io.File

/**
 * Wraps the string as a path; the file need not exist.
 */
fun String._toFile() = File(this)
