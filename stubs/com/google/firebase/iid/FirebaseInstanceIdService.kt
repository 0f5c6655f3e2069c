// Stand-in for FirebaseInstanceIdService (com.google.firebase.iid), gone from firebase-iid 20.x: a Service
// that calls onTokenRefresh when started (no push server here sends the refresh).
package com.google.firebase.iid

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseInstanceIdService : Service() {

    open fun onTokenRefresh() {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onTokenRefresh()
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
