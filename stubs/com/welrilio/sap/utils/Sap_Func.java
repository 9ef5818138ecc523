// Stand-in for the notification-bar SDK's functions (outside SDK): keeps the bar's state and shows it as one ongoing notification, with a button for each slot of the app's NotibarConfig.
package com.welrilio.sap.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.welrilio.sap.launcher.NotibarConfig;
import com.welrilio.sap.launcher.Sap_NotibarActivity;

public class Sap_Func {
    private static final String PREFS = "sap_notibar";
    private static final String CHANNEL = "sap_notibar";
    private static final int NOTIFICATION_ID = 7301;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isNotiBarState(Context context) {
        return prefs(context).getBoolean("shown", false);
    }

    public static void setServiceState(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("service", enabled).apply();
    }

    public static void setNotiBarLockScreen(Context context, boolean onLockScreen) {
        prefs(context).edit().putBoolean("lockScreen", onLockScreen).apply();
    }

    /** Shows the bar: an ongoing notification that opens the app. */
    public static void notiUpdate(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Notibar", NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                .setVisibility(prefs(context).getBoolean("lockScreen", false)
                        ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_SECRET);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        NotibarConfig config = NotibarConfig.load();
        if (config != null) {
            int[] icons = {config.getNotibarIcon1(), config.getNotibarIcon2(), config.getNotibarIcon3(),
                    config.getNotibarIcon4(), config.getNotibarIcon5()};
            int[] labels = {config.getNotibarString1(), config.getNotibarString2(), config.getNotibarString3(),
                    config.getNotibarString4(), config.getNotibarString5()};
            for (int slot = 1; slot <= 5; slot++) {
                Intent tap = new Intent(context, Sap_NotibarActivity.class)
                        .putExtra(Sap_NotibarActivity.EXTRA_SLOT, slot)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.addAction(icons[slot - 1], context.getString(labels[slot - 1]),
                        PendingIntent.getActivity(context, NOTIFICATION_ID + slot, tap, PendingIntent.FLAG_IMMUTABLE));
            }
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        prefs(context).edit().putBoolean("shown", true).apply();
    }

    public static void notiCancel(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        prefs(context).edit().putBoolean("shown", false).apply();
    }

    /** The package name when that app is installed, else null. */
    public static String packageinstall(Context context, String packageName, String label) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
