/*
 * Turns each incoming Firebase message into a system notification that opens MainActivity.
 * onMessageReceived hands the message straight to sendNotification. That method reads the title,
 * body and optional color from the message's notification payload and builds the notification on a
 * fixed channel. It registers that channel on Android 8 and later, then posts the notification. A
 * message without a notification payload still posts one, with a null title and text.
 */
package com.alsavo.auction.utils.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.alsavo.auction.R
import com.alsavo.auction.view.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        // CLEAR_TOP removes any activities above an existing MainActivity in the task when the
        // notification is tapped.
        val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


        val title = remoteMessage.notification?.title
        val largeIcon = BitmapFactory.decodeResource(resources,
                R.mipmap.ic_launcher)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        // Android 8+ drops a notification whose channel is not registered; the channel is made below.
        val channelId = "com.alsavo.auction.customer"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .setContentText(remoteMessage.notification?.body)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it, so in that case no notification is posted.
        remoteMessage.notification?.color?.let {
            notificationBuilder.color = Color.parseColor(it)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Registering the same channel id again on each message keeps a single channel rather
            // than adding another.
            notificationManager?.createNotificationChannel(NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        // The fixed id 0 makes each new notification replace the one still shown instead of adding
        // a second.
        notificationManager?.notify(0, notificationBuilder.build())
    }
}
