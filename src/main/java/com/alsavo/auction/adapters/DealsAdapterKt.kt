/*
 * Extension functions that fill a deal's date line on a TextView. Each one uses the deal's
 * scheduled time while it is active and its last update time otherwise, and formats it with
 * _toDateTimeString. The two-argument versions also pick an icon for a companion ImageView from
 * status_2, and use the canceled icon when status_2 is null.
 */
package com.alsavo.auction.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.data.model.entity.DealStatus
import com.alsavo.auction.utils.helper._toDateTimeString
import com.alsavo.auction.utils.helper._toSeconds

import org.joda.time.DateTime

fun TextView._setDealStatus(deal: DealEntity, ivTimeAt: ImageView) {
    var drawableId = R.drawable.ic_deal_confirmed

    var date = if (deal.isActive) deal.details.time else deal.updatedAt

    val currentDateTimeSeconds = DateTime.now().millis._toSeconds()

    deal.status_2?.let {
        drawableId = when (deal.status_2) {
            DealStatus.CONFIRMED, DealStatus.WAITING-> {
                R.drawable.ic_deal_confirmed

            }
            DealStatus.COMPLETED -> {
                R.drawable.ic_deal_completed
            }
            else -> R.drawable.ic_deal_canceled
        }
    } ?: run { drawableId = R.drawable.ic_deal_canceled }

    ivTimeAt.visibility = View.VISIBLE
    ivTimeAt.setImageResource(drawableId)
    visibility = View.VISIBLE
    text = date._toDateTimeString()
}

fun TextView._setDealDate(deal: DealEntity, ivTimeAt: ImageView) {
    var drawableId = R.drawable.ic_time_past

    var date = if (deal.isActive) deal.details.time else deal.updatedAt

    val currentDateTimeSeconds = DateTime.now().millis._toSeconds()
    // The current time is turned from milliseconds into seconds before the comparison. For
    // example, a now of 1000 against a deal time of 900 marks the date as past.
    val dateIsOutdated = currentDateTimeSeconds >= date

    deal.status_2?.let {
        // Confirmed and waiting deals show a past or future clock. Completed deals show the
        // completed icon, and every other status shows the canceled icon.
        drawableId = when (deal.status_2) {
            DealStatus.CONFIRMED, DealStatus.WAITING -> {
                if (dateIsOutdated) R.drawable.ic_time_past
                else R.drawable.ic_time_future
            }
            DealStatus.COMPLETED -> {
                R.drawable.ic_deal_completed
            }
            else -> R.drawable.ic_deal_canceled
        }
    } ?: run { drawableId = R.drawable.ic_deal_canceled }

    visibility = View.VISIBLE
    ivTimeAt.visibility = View.VISIBLE
    ivTimeAt.setImageResource(drawableId)
    text = date._toDateTimeString()
}

/**
 * Text-only version used by DealsAdapter, with no status icon.
 */
fun TextView._setDealDate(deal: DealEntity) {
    var date = if (deal.isActive) deal.details.time else deal.updatedAt

    val currentDateTimeSeconds = DateTime.now().millis._toSeconds()

    visibility = View.VISIBLE
    text = date._toDateTimeString()
}
