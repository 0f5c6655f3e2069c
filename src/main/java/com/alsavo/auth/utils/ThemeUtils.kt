package com.alsavo.auth.utils

import android.content.Context
import com.alsavo.auth.R
import com.alsavo.auth.data.local.PreferencesHelper

object ThemeUtils {
    /** The theme the app gave to sign-in, else the app's theme. */
    @JvmStatic
    fun getCurrentTheme(context: Context): Int = PreferencesHelper(context).theme.takeIf { it != 0 } ?: R.style.AppTheme
}
