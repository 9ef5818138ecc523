/*
 * Holds the settings of the locker service's foreground notification and builds it on demand. The
 * setters store the texts, the icons and the ongoing flag. build creates the low-importance
 * channel on Android 8 and later when it is absent, then makes a minimum-priority notification
 * from the values set at that moment. Unset values fall back to no title or text, the app's own
 * icon and no large icon.
 */
package com.zenvitec.buzzscreen.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * The notification that the locker service shows while it runs in the foreground. The app sets
 * its texts and icons after BuzzScreen.init.
 */
public class LockerServiceNotificationConfig {
    static final String CHANNEL_ID = "BuzzScreenLockerService";
    private final Context context;
    private String title;
    private String text;
    private int smallIconResourceId;
    private int largeIconResourceId;
    private boolean showAlways;

    public LockerServiceNotificationConfig(Context context) {
        // The application context is kept, so the config can outlive the activity or service that
        // made it.
        this.context = context.getApplicationContext();
    }

    public void setTitle(String title) { this.title = title; }
    public void setText(String text) { this.text = text; }
    public void setSmallIconResourceId(int id) { this.smallIconResourceId = id; }
    public void setLargeIconResourceId(int id) { this.largeIconResourceId = id; }
    public void setShowAlways(boolean showAlways) { this.showAlways = showAlways; }
    public boolean isShowAlways() { return showAlways; }

    /** The notification built from the values set; a tap opens the app's launcher screen. */
    public Notification build() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when absent; once it exists, every build reuses it.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Locker Service", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIconResourceId != 0 ? smallIconResourceId : context.getApplicationInfo().icon)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(showAlways)
                .setShowWhen(false);
        if (largeIconResourceId != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResourceId));
        }
        // This is null when the package has no launcher activity, and then a tap opens nothing.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // Immutable, since the launch intent needs no filling in later; newer Android versions
            // require every pending intent to state its mutability.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
