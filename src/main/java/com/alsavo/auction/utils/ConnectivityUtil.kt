/*
 * Reports whether the device lacks a connected active network, through the deprecated NetworkInfo
 * API.
 */
package com.alsavo.auction.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityUtil {
    @Suppress("DEPRECATION")
    fun isDisconnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network (null) counts as disconnected.
        return manager.activeNetworkInfo?.isConnected != true
    }
}
