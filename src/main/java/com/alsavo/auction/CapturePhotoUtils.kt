/*
 * Saves a Bitmap to the shared MediaStore images collection as a JPEG and also stores a scaled
 * thumbnail as a separate image row. insertImage inserts the row first, writes the compressed
 * bytes through the returned URI, then gets a thumbnail and passes it to storeThumbnail. On
 * Android Q and later the thumbnail comes from loadThumbnail; on older versions it comes from the
 * legacy Thumbnails API. The result is the image's content URI string, or null.
 */
package com.alsavo.auction

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size

object CapturePhotoUtils {

    fun insertImage(
        cr: ContentResolver,
        source: Bitmap?,
        title: String?,
        description: String?
    ): String? {

        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, title)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title)
        values.put(MediaStore.Images.Media.DESCRIPTION, description)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        var url: Uri? = null
        return try {
            url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null bitmap still creates a row, so that row is deleted again before returning
            // null.
            if (source == null) {
                cr.delete(url!!, null, null)
                return null
            }
            cr.openOutputStream(url!!)!!.use {
                // JPEG quality 50 trades image fidelity for a smaller file.
                source.compress(Bitmap.CompressFormat.JPEG, 50, it)
            }
            val id = ContentUris.parseId(url)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The thumbnail is requested at 50x50 and its own width and height are passed on,
                // so storeThumbnail scales it by a factor of 1.
                cr.loadThumbnail(url, Size(50, 50), null).run {
                    storeThumbnail(cr, this, width.toFloat(), height.toFloat())

                    url.toString()
                }
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Thumbnails.getThumbnail(
                    cr,
                    id,
                    MediaStore.Images.Thumbnails.MINI_KIND,
                    null
                ).run {
                    // The legacy MINI_KIND thumbnail is scaled down to 50x50 by storeThumbnail.
                    storeThumbnail(cr, this, 50f, 50f)

                    url.toString()
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from loading the thumbnail, removes the main image row
            // that was already inserted.
            url?.let { cr.delete(it, null, null) }
            null
        }
    }

    private fun storeThumbnail(
        cr: ContentResolver,
        source: Bitmap,
        width: Float,
        height: Float
    ): Bitmap? {
        val matrix = Matrix()

        // The scale factors map the source onto the target size, e.g. 512x384 to 50x50 gives about
        // 0.098 by 0.130.
        matrix.setScale(width / source.width, height / source.height)
        val thumb = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val values = ContentValues(4)
        values.put(MediaStore.Images.Media.HEIGHT, thumb.height)
        values.put(MediaStore.Images.Media.WIDTH, thumb.width)
        // The thumbnail row carries only its height and width, with no title or MIME type.
        val url = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return try {
            cr.openOutputStream(url!!)!!.let {
                thumb.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.close()
            }
            thumb
        } catch (e: Exception) {
            null
        }
    }

}
