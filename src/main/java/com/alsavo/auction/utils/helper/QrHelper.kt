/*
 * Renders a string as a QR code bitmap with ZXing. The encoded BitMatrix is copied into a
 * row-major array of black and white ARGB pixels. That array is then written into a new bitmap of
 * the matrix's own size.
 */
package com.alsavo.auction.utils.helper

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

object QrHelper {

    fun encodeAsBitmap(str: String, width: Int = 500, height: Int = 500): Bitmap? {
        var result: BitMatrix
        try {
            result = MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, width, height, null)
        } catch (iae: IllegalArgumentException) {
            // Input that ZXing rejects with IllegalArgumentException yields null instead of a
            // bitmap.
            return null
        }

        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)

        return bitmap
    }
}
