/*
 * Runs one Robolectric test against a fresh backend server with a signed-up, logged-in user. The
 * test turns new-ad notifications off and records the CPI flag. It then checks that tapping the
 * CPI ad-type row sends nothing. Once the new-ad switch has been tapped on, the same tap flips the
 * flag and sends a setting update. setUp starts a server before each test and tearDown stops it
 * after, so each test reads only its own recorded requests.
 */
package com.zalsatix.aos.ui.config;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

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

/** The older push settings, started by their Intent: an ad type row waits for new-ad notifications; a tap is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigNotificationActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-oldpush", "옛알림"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void adTypeRowWaitsForNewAdNotifications() throws Exception {
        AppPreferences settings = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Starting with new-ad notifications off is what should make the first CPI tap do nothing.
        // cpi is read before the screen opens, so the later wait can detect a change in either
        // direction.
        settings.setNotificationNewAdvertise(false);
        boolean cpi = settings.isNotificationNewAdvertiseCpi();
        ConfigNotificationActivity screen = Robolectric.buildActivity(ConfigNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigNotificationActivity.class)).setup().get();

        screen.findViewById(R.id.ly_advertise_type_cpi).performClick();
        Screens.settle();
        assertTrue(server.received("PUT /account/user/setting").isEmpty());

        screen.findViewById(R.id.bt_config_notification_new_ad).performClick();
        waitFor(settings::isNotificationNewAdvertise);
        screen.findViewById(R.id.ly_advertise_type_cpi).performClick();
        waitFor(() -> settings.isNotificationNewAdvertiseCpi() != cpi);
        // The CPI update is read at index 1, because the update from turning the new-ad switch on
        // comes first.
        JSONObject sent = server.received("PUT /account/user/setting").get(1);
        assertEquals("notification_new_advertise_cpi", sent.getString("settingKey"));
        // The value is the flipped flag as text; for example, if cpi was false, "true" is
        // expected.
        assertEquals(String.valueOf(!cpi), sent.getString("value"));
    }
}
