/*
 * Sends BOOT_COMPLETED twice for a signed-in account. The first broadcast must send one PUT of
 * lockscreen_display with value "true" and enable the lock screen in AppPreferences. The second
 * must send nothing more. The backend is started and signed into before the test and stopped after
 * it.
 */
package com.zalsatix.aos.biz.receiver;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zalsatix.aos.ui.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** After a reboot the device asks the server, once, to keep the lock screen on, and turns it on itself. */
@RunWith(RobolectricTestRunner.class)
public class AppBootReceiverTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-boot", "부팅사람"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theFirstBootTurnsTheLockScreenSettingOnOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Boot handling is asynchronous, so the looper runs until the preferences record the
        // setting request as made.
        waitFor(prefs::isLockScreenSettingRequested);

        JSONObject sent = server.received("PUT /account/user/setting").get(0);
        assertEquals("lockscreen_display", sent.getString("settingKey"));
        assertEquals("true", sent.getString("value"));
        assertTrue(prefs.isLockScreenEnabled());

        // The second boot comes after that flag is set; the test expects no second PUT.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // settle runs the looper briefly so a repeat request, if one went out, would be recorded
        // before the count is taken.
        Screens.settle();
        assertEquals(1, server.received("PUT /account/user/setting").size());
    }
}
