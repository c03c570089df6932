/*
 * Posts one local notification per account, showing a message under the account's title. The
 * channel is created on first use, and tapping the notification launches the app. The hash of the
 * account's msisdn serves as both the notification id and the pending intent's request code, which
 * is how a later message for the same account lands on the earlier one.
 */
package co.syvitro.android.wind.common.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R

/**
 * Local notifications addressed to one account.
 */
object NotificationHelper {

    /**
     * Shows the message under the account's title; tapping it opens the app. Each account has one
     * notification, which a later message replaces. An empty message shows nothing.
     */
    @JvmStatic
    fun showNotificationForUser(context: Context, user: User, message: String?) {
        // isNullOrBlank also drops text made only of whitespace, so a message of "   " posts
        // nothing, just like null.
        if (message.isNullOrBlank()) {
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is derived from the package, so package "a.b" gives channel "a.b.USER",
        // shared by every account.
        val channelId = context.packageName + ".USER"
        // Channels exist only from Android 8.0 (API 26). The lookup makes this create the channel
        // once, named after the app's label, and skip it on later calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_opal_statusbar)
            .setContentTitle(user.fullTitle)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        // getLaunchIntentForPackage returns null when the app has no launch activity; the
        // notification is then still posted, just without a tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, user.msisdn.hashCode(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(user.msisdn.hashCode(), builder.build())
    }
}
