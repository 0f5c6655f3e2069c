package com.alsavo.auction.data

import android.net.Uri
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.data.model.entity.LocationEntity
import com.alsavo.auction.utils.helper._toSeconds
import java.io.File
import java.util.Locale
import org.joda.time.DateTime

fun DateTime._toSeconds() = _toSeconds(this.millis)

fun Uri._toFile(): File = File(this.toString().replace("file://", ""))

fun File._toUri(): Uri = Uri.fromFile(this)

fun Uri._toString(): String = this.toString().replace("file://", "")

/**
 * BOTH maps to the comma-joined pair "0,1", matching the single-value codes of CUSTOMER and
 * CONTRACTOR.
 */
fun LocationEntity.LocationType._toString(): String =
    when (this) {
        LocationEntity.LocationType.CUSTOMER -> "0"
        LocationEntity.LocationType.CONTRACTOR -> "1"
        LocationEntity.LocationType.BOTH -> "0,1"
    }

/**
 * Lowercases with the device locale, so the result can differ across locales for the same enum
 * name.
 */
fun DealStatus._toString(): String =
    this.toString().lowercase(Locale.getDefault())
