/*
 * Checks that a paid install schedules a welcome alarm once and that the alarm posts one
 * notification. Each test first grants the phone-number permission, sets a line-1 number and
 * allows exact alarms. It then sets an install referrer whose medium is cpa and runs the referrer
 * check. Opening the join guide waits for the reward request and then expects join case 1. The
 * first opening schedules an alarm, and firing it must post a single notification with the welcome
 * title. A second opening must leave no alarm queued. openGuide takes a snapshot of the
 * reward-request count so that each opening waits for its own request.
 */
package app.core;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.join.JoinGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The join guide of a user who came from a paid install sets the welcome alarm; its notification comes once. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAlarmsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permission and gives TelephonyManager a number, so reading the device's
        // line-1 number returns a value in this sandbox.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_NUMBERS");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("01077770001");
        // Without this, the shadow reports that exact alarms cannot be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void tearDown() {
        // testReferrer is static, so clearing it stops this referrer from reaching later tests in
        // the same sandbox.
        InstallReferrerClient.testReferrer = null;
        server.stop();
    }

    @Test
    public void aPaidInstallGetsTheWelcomeNotificationOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InstallReferrerClient.testReferrer = new ReferrerDetails("utm_source=adnet&utm_medium=cpa", 1700000000L);
        new InstallReferrerHandler(app).startReferrerCheck();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        openGuide(app);
        // peekNextScheduledAlarm only looks at the queue; polling it leaves the alarm in place for
        // the next line.
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // Runs the work that firing the alarm posted to the main looper, so the notification
        // exists before it is counted.
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(app.getString(R.string.notification_welcome_title),
                shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        openGuide(app);
        // The first alarm was already taken off the queue, so any alarm here could only come from
        // the second opening.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    private void openGuide(Application app) throws Exception {
        // The count is read before the activity is built. The wait then ends only on a request
        // from this opening, not on one left from an earlier opening.
        int asked = server.received("GET /account/user/reward").size();
        Robolectric.buildActivity(JoinGuideActivity.class, new Intent(app, JoinGuideActivity.class)).setup();
        waitFor(() -> server.received("GET /account/user/reward").size() > asked);
        Screens.settle();
        assertEquals(1, AppPreferences.getInstance(app).getJoinCase());
    }
}
