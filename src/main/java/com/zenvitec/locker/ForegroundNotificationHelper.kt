/*
 * Builds the notification for the locker's foreground service. buildNotification returns either a
 * minimal notification with no title or text, or the one built from BuzzLocker's notification
 * config. If building from the config throws NullPointerException, it falls back to the minimal
 * one. On Android O and newer, the minimal notification uses a low-importance channel that is
 * created the first time it is needed.
 */
package com.zenvitec.locker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

internal object ForegroundNotificationHelper {
    const val NOTIFICATION_ID = 5001
    private const val NOTIFICATION_CHANNEL_ID = "BuzzScreenLockerService"

    private fun createNotification(service: Service): Notification {
        val builder: NotificationCompat.Builder

        // From Android O a notification needs a channel, so the channel must exist before the
        // builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannel(service)
            builder = NotificationCompat.Builder(service, NOTIFICATION_CHANNEL_ID)
        } else {
            builder = NotificationCompat.Builder(service)
        }


        // Asks the system to show the notification at once instead of deferring it.
        builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        builder.setContentTitle("")
            .setContentText("")
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setOngoing(BuzzLocker.getInstance().getNotificationConfig().isShowAlways())
            .setShowWhen(false)

        return builder.build()
    }

    private fun ensureNotificationChannel(service: Service) {
        val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created only if it is missing, so later calls reuse it.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                "Locker Service",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun buildNotification(service: Service, buildEmptyNotification: Boolean): Notification {
        return if (buildEmptyNotification) {
            createNotification(service)
        } else {
            (try {
                // A null result from build() makes the !! below throw; only NullPointerException
                // from the call itself falls back.
                BuzzLocker.getInstance().getNotificationConfig().build()
            } catch (e: NullPointerException) {
                createNotification(service)
            })!!
        }
    }
}
