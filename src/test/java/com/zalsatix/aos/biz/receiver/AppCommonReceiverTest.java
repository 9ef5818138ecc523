/*
 * Schedules the app's notification alarms through NotificationAlarms, fires their PendingIntents
 * by hand and reads the notifications that get posted. No backend is involved. The welcome alarm,
 * fired twice, must post one notification and clear the welcome flag in AppPreferences. The
 * join-recommend alarm must post its reminder, and cancelling it must leave no alarm scheduled.
 */
package com.zalsatix.aos.biz.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zalsatix.aos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.core.NotificationAlarms;
import prefs.AppPreferences;

/**
 * Robolectric uses the platform Application instead of the manifest's application class, so the
 * app's own startup code does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCommonReceiverTest {

    @Test
    public void theWelcomeAlarmPostsTheWelcomeNotificationOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Exact alarms are reported as allowed before the welcome alarm is scheduled; the
        // join-recommend test does not set this.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // 8000 is the delay handed to the scheduler; the test never waits for it, because the
        // alarm's operation is sent directly below.
        NotificationAlarms.scheduleWelcomeNotification(app, 8000);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Sending the PendingIntent delivers its broadcast, and idling the main looper lets the
        // receiver run before the notifications are read.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("가입을 환영해요!", shown.extras.getString(Notification.EXTRA_TITLE));
        // The flag is cleared by the first delivery; the second send below must then post nothing,
        // so the count stays at 1.
        assertFalse(AppPreferences.getInstance(app).isWillShowWelcomeNotification());

        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void theJoinRecommendAlarmRemindsUntilAnInviteCancelsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationAlarms.scheduleJoinRecommendNotification(app, 300_000);
        // peekNextScheduledAlarm leaves the alarm scheduled, unlike getNextScheduledAlarm, so the
        // later check can show cancel removing it.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_join_recommend_title), shown.extras.getString(Notification.EXTRA_TITLE));

        NotificationAlarms.cancelJoinRecommendNotification(app);
        // After the cancel, no alarm is left to peek at.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
