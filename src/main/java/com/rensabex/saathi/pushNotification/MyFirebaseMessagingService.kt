/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived takes the title and text from the notification payload when there is one, and
 * from the data map otherwise; the image link always comes from the data map. showNotification
 * then picks the screen to open from the stored login flag and creates the channel on Oreo and
 * later. It also downloads and scales an optional picture through getBitmapfromUrl before posting.
 * Every notification is posted with id 0, so a new one replaces the one still on screen.
 */
package com.rensabex.saathi.pushNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.utils.PrefUtil

import java.net.HttpURLConnection
import java.net.URL

// Extend the Firebase Messaging Service class
class MyFirebaseMessagingService : FirebaseMessagingService() {
    // Shows a notification for each received message, from its notification payload or its data
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Any exception thrown while building or posting, including from the image download path,
        // is caught and printed, so one malformed message cannot crash the service.
        try {
            // A message with a notification payload still reads "imageUrl" from the data map.
            // Without that payload, the data keys "title" and "message" are used, and a missing
            // key passes null through to the builder.
            if (remoteMessage.notification != null) {
                showNotification(
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    remoteMessage.data["imageUrl"]
                )
            } else {
                showNotification(
                    remoteMessage.data["title"],
                    remoteMessage.data["message"],
                    remoteMessage.data["imageUrl"]
                )
            }
        } catch (e: Exception) {
            println(e.localizedMessage)
        }
    }

    // Create notification to be displayed
    private fun showNotification(title: String?, message: String?, imageUrl: String?) {
        val context: Context = this
        val isLoggedIn = PrefUtil(context).getIsLoggedIn()
        // The intent starts out pointing at LogInActivity and is retargeted to SignifyHomeActivity
        // only when PrefUtil reports a logged-in user. The login state is therefore read when the
        // notification is posted, not when it is tapped.
        val intent: Intent = Intent(context, LogInActivity::class.java).also {
            if (isLoggedIn) {
                it.setClass(context, SignifyHomeActivity::class.java)
            }
        }
        // If the target activity is already in the task, the activities above it are removed
        // instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is always 0 and the intent target is one of two activities, so matching
        // PendingIntents are reused. FLAG_ONE_SHOT lets each one fire only once, and
        // FLAG_IMMUTABLE sets the mutability that newer Android versions require.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android Oreo on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this call can repeat on every message.
            setupNotificationChannels("ChannelId", "ChannelName", notificationManager)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // "ChannelId" must match the id passed to setupNotificationChannels. Before Oreo the
        // channel id is ignored.
        val notificationBuilder = NotificationCompat.Builder(context, "ChannelId")
            .setSmallIcon(R.mipmap.ic_launcher_signify)
            .setColor(resources.getColor(R.color.signify_primary))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // The download runs synchronously on the thread that delivered the message and delays
        // posting until it finishes or fails.
        if (!imageUrl.isNullOrEmpty()) {
            val bitmap = getBitmapfromUrl(imageUrl)
            val resized = bitmap?.let {
                // Width is fixed at 720 and height keeps the aspect ratio. For example, a 1440x960
                // image has a ratio of 1.5 and becomes 720x480. When the download fails, resized
                // is null and the big-picture style gets no image.
                Bitmap.createScaledBitmap(
                    it,
                    720,
                    (720 / (it.width.toFloat() / it.height)).toInt(),
                    false
                )
            }
            notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resized))
        }

        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Returns the decoded image, or null when the connection throws or BitmapFactory cannot decode
     * the stream.
     */
    fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            // use closes the stream even if decoding throws. disconnect runs only after decoding
            // returns, because a throw skips straight to the catch.
            return input.use { BitmapFactory.decodeStream(it) }.also { connection.disconnect() }
        } catch (e: Exception) {
            Log.e("awesome", "Error in getting notification image: " + e.localizedMessage)
            null
        }
    }

    // Sets up the notification channels for API 26 and above
    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupNotificationChannels(
        channelId: String,
        channelName: String,
        notificationManager: NotificationManager
    ) {
        // IMPORTANCE_HIGH lets notifications show as heads-up. The lights and vibration settings
        // below apply only when the channel is first created; later calls leave the existing
        // channel unchanged.
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        // Sets whether notifications posted to this channel should display notification lights
        channel.enableLights(true)
        // Sets whether notification posted to this channel should vibrate
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

}
