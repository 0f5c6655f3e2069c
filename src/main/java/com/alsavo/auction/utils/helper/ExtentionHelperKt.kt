/*
 * Extension helpers turn epoch seconds or milliseconds into date text, file lists into path lists,
 * and checked categories into an id string. The Int overloads convert through _toMillis first, so
 * all date formatting works on milliseconds with a fixed pattern in the default locale.
 */
@file:JvmName("ExtentionHelperKt")

package com.alsavo.auction.utils.helper

import com.alsavo.auction.data.model.entity.CategoryEntity
import com.alsavo.auction.data.model.entity.FileEntity

import java.util.Locale

import org.joda.time.format.DateTimeFormat

fun Int._toDateTimeString(): String {
    return this._toMillis()._toDateTimeString()
}

fun Long._toDateTimeString(): String {
    val format = DateTimeFormat.forPattern("dd.MM.YYYY, HH:mm").withLocale(Locale.getDefault())
    return format.print(this)
}

fun Int._toDateString(): String {
    return this._toMillis()._toDateString()
}

fun Long._toDateString(): String {
    val format = DateTimeFormat.forPattern("dd.MM.YYYY").withLocale(Locale.getDefault())
    return format.print(this)
}

/**
 * Integer division truncates, so 1999 ms gives 1 s, and the result is then narrowed to Int.
 */
fun Long._toSeconds(): Int {
    return (this / 1000).toInt()
}

fun List<FileEntity>?._toUrls(): List<String> {
    val pathList = mutableListOf<String>()
    this?.forEach {
        pathList += it.path
    }
    return pathList
}

/**
 * Returns "" when nothing is checked, null when everything is checked,
 * otherwise the checked ids joined by commas without spaces.
 */
fun List<CategoryEntity>._toString(): String? {
    val list = mutableListOf<Int?>()
    this.forEach { cat ->
        if (cat.isChecked)
            list.add(cat.id)
    }

    // An empty receiver also returns "", because this check runs before the all-checked
    // comparison.
    if (list.isEmpty()) {
        return ""
    } else if (this.size == list.size) {
        return null
    }

    // joinToString separates with ", ", so stripping spaces turns checked ids 3 and 7 into "3,7";
    // a null id appears as the text null.
    return list.joinToString().replace(" ", "")

}

/**
 * Widening to Long before multiplying keeps large second counts from overflowing Int; 90 gives
 * 90000.
 */
fun Int._toMillis(): Long {
    return this.toLong() * 1000
}
