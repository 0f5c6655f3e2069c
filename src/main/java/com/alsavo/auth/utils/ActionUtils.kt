/*
 * Hides the soft keyboard for the window that holds the given view, with no flags.
 */
package com.alsavo.auth.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ActionUtils {
    /**
     * Lets Java code call ActionUtils.hideKeyboard directly.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
