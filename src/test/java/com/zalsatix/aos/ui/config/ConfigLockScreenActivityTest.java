/*
 * Drives the lock-screen settings, reached from the settings menu, against a test server; setUp
 * logs an account in. Each test gets the screen through open(). The two snooze tests then call
 * openSnooze, which turns the lock screen on, waits for BuzzScreen to report it activated, and
 * taps the switch again to get the snooze pop-up's intent. Settings requests are read by index
 * from the server log, so the order in which they are sent matters.
 */
package com.zalsatix.aos.ui.config;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The lock-screen settings, from the settings menu: turning it on and the video option go to the server; off is a snooze, or for good. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLockScreenActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-lock", "잠금사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void turningOnThenChoosingAlwaysIsSaved() throws Exception {
        ConfigLockScreenActivity lock = open();
        lock.findViewById(R.id.bt_config_lockscreen_endabled).performClick();
        // The options become enabled only after turning on finishes asynchronously, so this wait
        // marks the switch as done.
        waitFor(() -> lock.findViewById(R.id.rd_config_lockscreen_option_1).isEnabled());
        assertTrue(BuzzScreen.getInstance().isActivated());

        lock.findViewById(R.id.rd_config_lockscreen_option_1).performClick();
        waitFor(() -> AppPreferences.getInstance(lock).getLockScreenVideoPlayType() == 1);
        // Index 1 is read because turning the lock screen on already sent the first settings PUT;
        // the video choice is the second one.
        JSONObject sent = server.received("PUT /account/user/setting").get(1);
        assertEquals("lockscreen_video_play_type", sent.getString("settingKey"));
        assertEquals("always", sent.getString("value"));
        assertTrue(((RadioButton) lock.findViewById(R.id.rd_config_lockscreen_option_1)).isChecked());
    }

    @Test
    public void turningOffOffersASnooze() throws Exception {
        ConfigLockScreenActivity lock = open();
        Intent opened = openSnooze(lock);
        ConfigLockScreenSnoozeActivity snooze = Robolectric.buildActivity(ConfigLockScreenSnoozeActivity.class, opened).setup().get();
        ((Spinner) snooze.findViewById(R.id.spinner_snooze_option)).setSelection(1);
        snooze.findViewById(R.id.tv_alert_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(snooze).getResultCode());
        assertTrue(BuzzScreen.getInstance().isSnoozed());
        // The pop-up's OK is passed back by hand with no data, and the settings screen must then
        // disable the video options.
        shadowOf(lock).receiveResult(opened, Activity.RESULT_OK, null);
        assertTrue(!lock.findViewById(R.id.rd_config_lockscreen_option_1).isEnabled());
    }

    @Test
    public void notUsingItIsSavedAndEndsTheLockScreen() throws Exception {
        ConfigLockScreenActivity lock = open();
        ConfigLockScreenSnoozeActivity snooze = Robolectric.buildActivity(ConfigLockScreenSnoozeActivity.class, openSnooze(lock)).setup().get();
        ((Spinner) snooze.findViewById(R.id.spinner_snooze_option)).setSelection(4);
        snooze.findViewById(R.id.tv_alert_confirm).performClick();

        // This result is polled because, unlike the snooze case, it is set only after asynchronous
        // work.
        waitFor(() -> shadowOf(snooze).getResultCode() == Activity.RESULT_OK);
        // Index 1 again: the first settings PUT came from turning the lock screen on inside
        // openSnooze.
        JSONObject sent = server.received("PUT /account/user/setting").get(1);
        assertEquals("lockscreen_display", sent.getString("settingKey"));
        assertEquals("false", sent.getString("value"));
        assertTrue(!BuzzScreen.getInstance().isActivated());
    }

    /** Turns the lock screen on, then taps its switch again, which offers the snooze pop-up. */
    private static Intent openSnooze(ConfigLockScreenActivity lock) throws Exception {
        lock.findViewById(R.id.bt_config_lockscreen_endabled).performClick();
        waitFor(() -> BuzzScreen.getInstance().isActivated());
        lock.findViewById(R.id.bt_config_lockscreen_endabled).performClick();
        // The second tap does not turn the lock screen off directly; it starts the snooze pop-up
        // for a result, and that intent is returned so the caller can build the pop-up.
        return shadowOf(lock).getNextStartedActivityForResult().intent;
    }

    /**
     * Opens settings through landing code 102101 and taps its lock-screen item; Screens.next
     * returns the screen that tap started.
     */
    private static ConfigLockScreenActivity open() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_lock_screen).performClick();
        return Screens.next(settings);
    }
}
