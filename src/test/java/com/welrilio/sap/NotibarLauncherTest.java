/*
 * Runs the main screen's prompt for the notification bar. setUp starts a local backend, sets up
 * the benefit SDK's ad-server fixture and stores a signed-up user, all before any activity is
 * built. The test grants notifications, starts MainNewActivity and waits for the prompt dialog. It
 * then taps its positive button and expects a posted bar with five action slots, the first
 * labelled for the offerwall. tearDown stops the backend afterwards.
 */
package com.welrilio.sap;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zenvitec.adserver.BenefitSdkFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The notification bar's launcher, which the main screen starts: a yes puts the app's slots in the notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotibarLauncherTest {
    /**
     * The backend for this test, started in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The main screen signs the user in to the benefit SDK, against its stand-in ad server.
        BenefitSdkFixture.adServer();
        // The user is signed up on this backend, and the result is put in the app's preferences
        // before the main screen starts, so the screen opens as signed in.
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-bar", "알림바사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMainScreenAsksForTheBarAndAYesShowsTheAppsSlots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the screen is built, so showing the bar is not held up by the
        // notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainNewActivity.class, new Intent(app, MainNewActivity.class)).setup();
        // The prompt appears only after the main screen's startup work, so the test polls for its
        // text.
        waitFor(() -> ScreenTexts.dialog().contains("알림바를 켜시겠습니까?"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the yes button queued on the main looper, which includes posting the bar.
        // Without it, the notification list could still be empty.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bar = shadowOf(manager).getAllNotifications().get(0);
        // Five slots, the same count CustomNotibarConfigTest expects when notiUpdate is called
        // directly.
        assertEquals(5, bar.actions.length);
        assertEquals("오퍼월", bar.actions[0].title.toString());
    }
}
