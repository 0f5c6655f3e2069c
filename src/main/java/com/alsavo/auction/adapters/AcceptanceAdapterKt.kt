/*
 * Shows a deal status on a TextView and its icon ImageView. A null status hides both views.
 * Otherwise both are made visible, and the status picks a colour and a drawable. The text shows
 * the status's string resource in lower case, and the same colour tints the icon.
 */
package com.alsavo.auction.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alsavo.auction.R
import com.alsavo.auction.data.model.entity.DealEntity
import com.alsavo.auction.utils.helper.ThemeHelper

fun TextView._setStatus(status: DealEntity.Status?, ivStatus: ImageView) {
    if (status == null) {
        ivStatus.visibility = View.GONE
        visibility = View.GONE
        return
    } else {
        ivStatus.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }
    // Red with the canceled icon is the default for every status except COMPLETED and CONFIRMED.
    var colorRes = R.color.colorRed
    var drawableRes = R.drawable.ic_canceled_black_24dp

    when (status) {
        DealEntity.Status.COMPLETED -> {
            // COMPLETED uses the theme's secondary text colour but the same confirmed icon as
            // CONFIRMED.
            colorRes = ThemeHelper.colorAppTextSecondaryId(context)
            drawableRes = R.drawable.ic_confirmed_black_24dp
        }
        DealEntity.Status.CONFIRMED -> {
            colorRes = R.color.colorGreen
            drawableRes = R.drawable.ic_confirmed_black_24dp
        }
        else -> {}
    }



    // toLowerCase without an argument uses the default locale.
    text = context.getString(status.strRes).toLowerCase()
    setTextColor(ContextCompat.getColor(context, colorRes))

    ivStatus.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
    ivStatus.setColorFilter(ContextCompat.getColor(context, colorRes))
}
