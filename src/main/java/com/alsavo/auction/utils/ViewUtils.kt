/*
 * Converts between dp and pixels using the system display density, and shows an alert with a
 * single dismissing OK button.
 */
package com.alsavo.auction.utils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.alsavo.auction.R
import com.pawegio.kandroid.KAlertDialogBuilder
import kotlin.math.roundToInt

object ViewUtils {

    fun showAlert(context: Context, title: String, message: String, @DrawableRes iconId: Int = R.drawable.ic_announcement_accent_24dp) {
        KAlertDialogBuilder(context)
            .builder
            .setTitle(title)
            .setMessage(message)
            .setIcon(iconId)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Конвертация dp в пиксели
     * */
    fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel: 25 dp at density 2.625 gives 66 px.
        return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    fun pxToDp(px: Float): Float{
        // densityDpi / 160 is the density factor, so 90 px at 480 dpi gives 30 dp.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }

}
