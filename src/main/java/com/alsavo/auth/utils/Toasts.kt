/*
 * Shows text in a long toast straight away.
 */
package com.alsavo.auth.utils

import android.content.Context
import android.widget.Toast

object Toasts {
    fun long(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
