package app.core;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zalsatix.aos.R;

import prefs.AppPreferences;

/** The notifications that the alarms of NotificationAlarms bring (through AppCommonReceiver). */
public final class NotificationUtil {

    static final int WELCOME_NOTIFICATION_ID = 3001;
    static final int RECOMMEND_NOTIFICATION_ID = 3002;

    private NotificationUtil() {
    }

    /**
     * Shown once after sign-up: scheduleWelcomeNotification set the flag that this clears; the
     * shown mark keeps the join guide from scheduling it again.
     */
    public static void showWelcomeNotification(Context context) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        if (!prefs.isWillShowWelcomeNotification()) return;
        prefs.setWillShowWelcomeNotification(false);
        prefs.setWelcomeNoticeShown(true);
        notify(context, WELCOME_NOTIFICATION_ID, context.getString(R.string.notification_welcome_title),
                context.getString(R.string.notification_welcome_message));
    }

    /** Reminds a user who left the join steps to finish them with a recommender. */
    public static void showRecommendNotification(Context context) {
        notify(context, RECOMMEND_NOTIFICATION_ID, context.getString(R.string.notification_join_recommend_title),
                context.getString(R.string.notification_join_recommend_message));
    }

    /** The app's notification channel, made before anything posts to it (the intro screen calls this). */
    public static void setupNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(context.getString(R.string.default_notification_channel_id),
                    context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    private static void notify(Context context, int id, String title, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getString(R.string.default_notification_channel_id);
        setupNotificationChannels(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) launch = new Intent().setPackage(context.getPackageName());
        PendingIntent content = PendingIntent.getActivity(context, id, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.icon_notification_status)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }

    /** Whether the user lets the app post notifications. */
    public static boolean areNotificationsAllowed(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Asks the user to allow notifications; yes opens the app's notification settings. */
    public static void showNotificationSettingsDialog(final Activity activity) {
        DialogHelper.createTwoButtonDialog(activity, R.string.notification_settings_message, new DialogHelper.ChoiceCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
            }
        }).show();
    }
}
