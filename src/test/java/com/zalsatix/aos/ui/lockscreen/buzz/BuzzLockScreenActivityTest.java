/*
 * Drives the older lock screen against a local backend. setUp starts the server, signs a user up
 * and stores that session, and tearDown stops the server. Tests fill the server's pot with posts
 * to /ggul/pot, build the activity, and wait for the balance that arrives asynchronously. They
 * then tap the unlocker and count both the server's POST /ggul/pot requests and the items in
 * GGulStore. press dispatches raw touch events without running the main looper, which lets two
 * taps happen before any server answer is handled.
 */
package com.zalsatix.aos.ui.lockscreen.buzz;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static com.zalsatix.aos.ui.Screens.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.GgulTimeChecker;
import app.database.GGulStore;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/**
 * The older lock screen, started by its Intent: it shows the ggul balance the server keeps; a tap on the unlocker
 * takes the guide's ggul out of the pot to the server, which ends the guide, and then the balance button lands on
 * the ggul screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BuzzLockScreenActivityTest {
    private BackendServer server;
    private JSONObject session;

    @Before
    public void setUp() throws Exception {
        Screens.freshViewModelFactory();
        server = Backend.start();
        // The session JSON is kept for the test's own authenticated posts, and loggedIn puts it
        // into preferences so the activity calls the server as this user.
        session = Screens.signUp(server, "kakao-oldlock", "옛잠금");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), session);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test starts its own with an empty pot.
        server.stop();
    }

    @Test
    public void aTapTakesTheGuidesGgulOutAndThenTheBalanceButtonLands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three posts put three ggul in the server's pot, so the balance should read "3". The
        // unlocker's take-out later makes a fourth POST.
        for (int k = 0; k < 3; k++) Screens.post(server, session, "/ggul/pot", new JSONObject());

        BuzzLockScreenActivity lock = Robolectric.buildActivity(BuzzLockScreenActivity.class,
                new Intent(app, BuzzLockScreenActivity.class)).setup().get();
        TextView balance = lock.findViewById(R.id.text_lock_screen_property_ggul_balance);
        // The balance arrives asynchronously, so waitFor polls the text; checking it right after
        // setup could still see the layout's initial text.
        waitFor(() -> "3".equals(balance.getText().toString()));

        // While the guide is still running, the balance button must start nothing, so the next
        // started activity is null.
        lock.findViewById(R.id.ly_lock_screen_property_ggul_balance_aeea).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        // layout gives the views their sizes and positions; without it the unlocker is 0 by 0 at
        // the origin and the tap could miss it.
        layout(lock.getWindow().getDecorView());
        View unlocker = lock.findViewById(R.id.unlocker_drag_view);
        Screens.tap(unlocker);
        // The post to the server and the emptying of GGulStore both complete asynchronously, so
        // each gets its own wait.
        waitFor(() -> server.received("POST /ggul/pot").size() == 4);
        waitFor(() -> GGulStore.countItems() == 0);

        // Once the guide is over, the same button starts LandingActivity with landingType "103400"
        // and finishes the lock screen.
        lock.findViewById(R.id.ly_lock_screen_property_ggul_balance_aeea).performClick();
        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("103400", landing.getStringExtra("landingType"));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void twoTapsBeforeTheServerAnswersTakeTheOneGgulOutOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int k = 0; k < 3; k++) Screens.post(server, session, "/ggul/pot", new JSONObject());

        BuzzLockScreenActivity lock = Robolectric.buildActivity(BuzzLockScreenActivity.class,
                new Intent(app, BuzzLockScreenActivity.class)).setup().get();
        TextView balance = lock.findViewById(R.id.text_lock_screen_property_ggul_balance);
        waitFor(() -> "3".equals(balance.getText().toString()));

        layout(lock.getWindow().getDecorView());
        View unlocker = lock.findViewById(R.id.unlocker_drag_view);
        // The first press sends the take-out post, but its answer stays queued on the unidled main
        // looper.
        press(unlocker);
        Thread.sleep(600); // past the screen's 500 ms touch guard; the answer is not handled yet
        press(unlocker);
        waitFor(() -> GGulStore.countItems() == 0);
        // settle lets any post from the second press reach the server before counting. Four means
        // the three setup posts plus a single take-out.
        Screens.settle();
        assertEquals(4, server.received("POST /ggul/pot").size());
    }

    @Test
    public void eachRewardIntervalSpentWithTheLockScreenOnPutsAGgulInThePot() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // Lock screen on, guide done and SDK active is the state in which this test expects ggul
        // to accumulate when the activity opens.
        prefs.setLockScreenActive(true);
        prefs.setGuideFirst(false);
        BuzzScreen.getInstance().activate();
        long interval = GgulTimeChecker.getRewardIntervalMillis();
        // The accumulate time is set 2.5 intervals back, so two whole intervals have passed and
        // setup should store 2 ggul. The extra half interval keeps the count from landing exactly
        // on a boundary.
        prefs.setGgulAccumulateTime(System.currentTimeMillis() - 2 * interval - interval / 2);

        Robolectric.buildActivity(BuzzLockScreenActivity.class, new Intent(app, BuzzLockScreenActivity.class)).setup();
        assertEquals(2, GGulStore.countItems());
    }

    /** A tap that leaves the main looper alone, so the server's answer to it waits. */
    private static void press(View handle) {
        // Aims at the handle's centre as getX or getY plus half the size; for example, x = 100 and
        // width = 80 give 140.
        float x = handle.getX() + handle.getWidth() / 2f, y = handle.getY() + handle.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event uses the current uptime as both its down time and its event time. It is
            // dispatched straight to the view, so no looper runs between DOWN and UP.
            long now = SystemClock.uptimeMillis();
            handle.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }
}
