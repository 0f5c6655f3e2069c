package com.alsavo.auction.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * Writes a bitmap as PNG under the app's files directory; uri points at the written file.
 */
class ImageSaver(private val context: Context) {
    private var fileName = "image.png"

    /**
     * Returns itself, so setting the name can be chained before save or uri.
     */
    fun setFileName(fileName: String): ImageSaver {
        this.fileName = fileName
        return this
    }

    /**
     * The file is recomputed on each use, so uri and save follow the latest name. save overwrites
     * an existing file of that name.
     */
    private val file get() = File(context.filesDir, fileName)

    val uri: Uri get() = Uri.fromFile(file)

    fun save(bitmap: Bitmap) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
