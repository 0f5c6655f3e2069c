/*
 * Receives Firebase token refreshes and, when the new token is non-null, passes it to
 * sendTokenToServer, which only logs it through Timber.
 */
package com.alsavo.auction.utils.fcm

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

import timber.log.Timber

class CustomFirebaseInstanceIDService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        super.onTokenRefresh()

        val refreshedToken = FirebaseInstanceId.getInstance().token
        if (refreshedToken != null) {
            sendTokenToServer(refreshedToken)
        }
    }

    private fun sendTokenToServer(token: String) {
        Timber.i("Firebase token %s", token)
    }
}
