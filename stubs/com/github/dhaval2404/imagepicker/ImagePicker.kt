// Stand-in for ImagePicker 1.x (com.github.dhaval2404.imagepicker): starts the system's image picker
// (ACTION_GET_CONTENT image/*) for a result; getFilePath reads the file path the result carries, in
// EXTRA_FILE_PATH or as a file: data Uri. The system picker offers no resizing: the file comes as picked.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {

    class Builder internal constructor(private val activity: Activity?, private val fragment: Fragment?) {
        /** Kept for the call; the system picker cannot be asked to compress. */
        fun compress(maxSizeKb: Int) = this

        /** Kept for the call; the system picker cannot be asked to resize. */
        fun maxResultSize(width: Int, height: Int) = this

        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            if (fragment != null) fragment.startActivityForResult(intent, REQUEST_CODE)
            else activity!!.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404
        const val EXTRA_FILE_PATH = "extra.file_path"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity, null)

        @JvmStatic
        fun with(fragment: Fragment) = Builder(null, fragment)

        /**
         * A content: Uri gives null here, unlike the library, whose result carries a file path.
         */
        @JvmStatic
        fun getFilePath(data: Intent?): String? =
            data?.getStringExtra(EXTRA_FILE_PATH)
                ?: data?.data?.takeIf { it.scheme == ContentResolver.SCHEME_FILE }?.path
    }
}
