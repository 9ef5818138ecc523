/*
 * Drives the lock screen that the BuzzScreen SDK shows, against the local backend and, where
 * campaigns are needed, a ContentServer. setUp logs a user in, and tearDown deactivates the SDK
 * singleton and stops the server so one test's activation does not carry into the next. Campaign
 * tests start a ContentServer on a free port, point the static BuzzScreenNetwork.serverUrl at it
 * before activating, and stop it in finally. openWithCampaign activates the SDK, asks for the lock
 * screen, builds the started activity and waits for its first campaign. Drag tests lay out the
 * window first so the drop zones have bounds to hit.
 */
package com.zalsatix.aos.ui.lockscreen.buzz;

import static com.zalsatix.aos.ui.Screens.layout;
import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropLandingZoneView;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.LockerService;
import com.zenvitec.buzzscreen.sdk.di.BuzzScreenNetwork;
import com.zenvitec.buzzscreen.server.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The lock screen that the lock-screen SDK shows for the app: it checks the session, and the unlocker dropped on unlock closes it. */
@RunWith(RobolectricTestRunner.class)
public class BuzzNewLockScreenActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-locked", "잠긴사람"));
    }

    @After
    public void tearDown() {
        // The singleton outlives each test's activity, so every activate call made in a test is
        // undone here.
        BuzzScreen.getInstance().deactivate();
        server.stop();
    }

    @Test
    public void theLockerServiceShowsTheAppsNotificationAndBringsUpItsLockScreenWhenTheScreenGoesOff() {
        Application app = RuntimeEnvironment.getApplication();
        BuzzScreen.getInstance().activate();
        // Robolectric only records a started service, so the test takes the intent activate sent
        // and runs LockerService itself, with start flags 0 and start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        LockerService service = Robolectric.buildService(LockerService.class, start).create().startCommand(0, 1).get();

        // The title, text and small icon must come from the app's resources, and
        // FLAG_ONGOING_EVENT marks the notification as one the user cannot swipe away.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.app_lock_screen_notification_title), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.app_lock_screen_notification_message), shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon_notification_status, shown.getSmallIcon().getResId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The screen-off broadcast is delivered on the main looper, which has to be idled before
        // the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BuzzNewLockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNextLockScreenTakesAPooledCampaignAndSendsTheVideoChoiceOfTheSettingsForTheRegisteredDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 takes any free port, and url() then gives the address that the SDK is pointed at.
        ContentServer content = ContentServer.start(0);
        BuzzScreenNetwork.serverUrl = content.url();
        try {
            // Play type 1 in the settings is expected to reach the server below as video_autoplay
            // "1".
            AppPreferences.getInstance(app).setLockScreenVideoPlayType(1);
            BuzzScreen.getInstance().activate();
            BuzzScreen.getInstance().showLockScreen();
            Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            // lastForm stays null until a form is posted to that path, so this waits for the
            // allocation request.
            waitFor(() -> content.lastForm("/allocation") != null);
            // The first lock screen registers the device under the app's key, then allocates for the id it got.
            assertEquals("local", content.lastForm("/init").get("app_id"));
            assertEquals(app.getPackageName(), content.lastForm("/init").get("package_name"));
            assertEquals("5001", content.lastForm("/allocation").get("device_id"));

            // A second lock screen must reuse the device registered under 5001: it posts to that
            // device's config path, and /init appears only once in the recorded paths.
            BuzzScreen.getInstance().showLockScreen();
            Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            waitFor(() -> content.lastForm("/v3/devices/5001/config") != null);
            assertEquals("1", content.lastForm("/v3/devices/5001/config").get("video_autoplay"));
            assertEquals(1, java.util.Collections.frequency(content.paths, "/init"));
        } finally {
            content.stop();
        }
    }

    /** The lock screen that the activated SDK shows, once it holds its first campaign. */
    private static ActivityController<BuzzNewLockScreenActivity> openWithCampaign() throws InterruptedException {
        BuzzScreen.getInstance().activate();
        BuzzScreen.getInstance().showLockScreen();
        ActivityController<BuzzNewLockScreenActivity> screen = Robolectric.buildActivity(BuzzNewLockScreenActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The campaign arrives asynchronously; waiting for it keeps the drag from landing on an
        // empty zone.
        waitFor(() -> screen.get().getCurrentCampaign() != null);
        return screen;
    }

    @Test
    public void aDropOnTheLandingZoneOpensTheCampaignAndChecksItsConversion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer content = ContentServer.start(0);
        BuzzScreenNetwork.serverUrl = content.url();
        try {
            BuzzNewLockScreenActivity lock = openWithCampaign().get();
            // The "+ 5" label shows that the campaign has reached the landing zone's view before
            // the drag.
            assertEquals("+ 5", ((DropLandingZoneView) lock.findViewById(R.id.drop_landing_zone_view)).getContentView().getText().toString());

            layout(lock.getWindow().getDecorView());
            Screens.drag(lock.findViewById(R.id.unlockerDragView), lock.findViewById(R.id.drop_landing_zone_view));
            // The activity finishes asynchronously after the drop, so the test polls isFinishing.
            waitFor(lock::isFinishing);
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The opened URI is the content server's landing path for campaign 1001, with
            // device_id 5001 added as a query parameter.
            assertEquals(content.url() + "landing/1001?device_id=5001", opened.getDataString());
            // The conversion request follows the opening asynchronously, so the test waits for its
            // path.
            waitFor(() -> content.paths.contains("/conversion/1001"));
        } finally {
            content.stop();
        }
    }

    @Test
    public void aLockScreenClosedRightAfterADropOnTheLandingZoneOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentServer content = ContentServer.start(0);
        BuzzScreenNetwork.serverUrl = content.url();
        try {
            ActivityController<BuzzNewLockScreenActivity> screen = openWithCampaign();
            BuzzNewLockScreenActivity lock = screen.get();
            layout(lock.getWindow().getDecorView());
            Screens.drag(lock.findViewById(R.id.unlockerDragView), lock.findViewById(R.id.drop_landing_zone_view));
            // The activity is destroyed right after the drop, and the main looper then runs a
            // second of fake time. Any delayed open would run in that second, and none may start.
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            content.stop();
        }
    }

    @Test
    public void unlockDropClosesTheLockScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuzzScreen.getInstance().activate();
        BuzzScreen.getInstance().showLockScreen();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(BuzzNewLockScreenActivity.class.getName(), shown.getComponent().getClassName());

        BuzzNewLockScreenActivity lock = Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shown).setup().get();
        // Waiting for the token request keeps the drag from racing the screen's session check.
        waitFor(() -> !server.received("GET /account/user/token").isEmpty());
        layout(lock.getWindow().getDecorView());
        Screens.drag(lock.findViewById(R.id.unlockerDragView), lock.findViewById(R.id.drop_unlock_zone_view));
        // A drop on the unlock zone finishes the activity synchronously, so this is asserted
        // without waiting.
        assertTrue(lock.isFinishing());
    }
}
