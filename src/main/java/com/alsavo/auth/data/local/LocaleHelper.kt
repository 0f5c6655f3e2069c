package com.alsavo.auth.data.local

import android.content.Context
import java.util.Locale

/**
 * Each call reads the preferences afresh, so a newly saved language takes effect at once.
 */
object LocaleHelper {
    /** The language last given to sign-in, else the device's. */
    @JvmStatic
    fun getLanguage(context: Context): String = PreferencesHelper(context).language ?: Locale.getDefault().language
}
