/*
 * Drives the push-settings screen, which open() reaches through the notice menu entry of the
 * settings landing screen, against a per-test backend server with a logged-in user. One test taps
 * the notice switch and checks three things: the saved preference, the body of the PUT request,
 * and the Firebase topic subscription. Another lays out the window and checks that each switch
 * sits below the header and overlaps its label vertically. The last picks the sound option on the
 * alarm-mode screen, then reopens the push settings to find that mode's label shown.
 */
package com.zalsatix.aos.ui.config;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsatix.aos.R;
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

/** The push settings, from the settings menu: a switch is saved on the server; the alarm mode chosen shows there. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPushNotiActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-push", "알림사람"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void noticeSwitchIsSavedAndSubscribesTheTopic() throws Exception {
        ConfigPushNotiActivity push = open();
        assertTrue(com.zalsatix.aos.ui.ScreenTexts.shows(push, "공지사항 알림"));
        push.findViewById(R.id.bt_config_notification_notice).performClick();

        // The preference turning true is the sign that the tap has been handled; only then are the
        // request and topic checked.
        waitFor(() -> AppPreferences.getInstance(push).isNotificationNotice());
        JSONObject sent = server.received("PUT /account/user/setting").get(0);
        assertEquals("notification_notice", sent.getString("settingKey"));
        assertEquals("true", sent.getString("value"));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("rwd-notice"));
    }

    @Test
    public void theHeaderIsOnTopAndEachLabelBesideItsSwitch() throws Exception {
        ConfigPushNotiActivity push = open();
        // The window is laid out first so the views get real heights and window positions;
        // otherwise every top() and getHeight() could read 0.
        Screens.layout(push.getWindow().getDecorView());
        int headerBottom = top(push.findViewById(R.id.component_header_view)) + push.findViewById(R.id.component_header_view).getHeight();
        // Each row name yields two ids, looked up by name at run time:
        // tv_config_notification_<row> for the label and bt_config_notification_<row> for the
        // switch.
        String[] rows = {"notice", "event", "accumulate", "shop", "new_ad", "sponsor_addition_accumulate", "item", "ggul_pot",
                "sponsor_accumulate", "sponsor_gift", "sponsor_register", "game"};
        for (String row : rows) {
            View label = push.findViewById(push.getResources().getIdentifier("tv_config_notification_" + row, "id", push.getPackageName()));
            View toggle = push.findViewById(push.getResources().getIdentifier("bt_config_notification_" + row, "id", push.getPackageName()));
            // row is the assertion message, so a failure names the row that broke.
            assertTrue(row, top(toggle) >= headerBottom);
            // The vertical ranges of label and switch must intersect. For example, a label at
            // 200–240 and a switch at 210–250 pass, since 200 < 250 and 210 < 240.
            assertTrue(row, top(label) < top(toggle) + toggle.getHeight() && top(toggle) < top(label) + label.getHeight());
        }
    }

    /**
     * Returns the view's y offset within its window; getLocationInWindow writes x to index 0 and y
     * to index 1.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void chosenAlarmModeShowsInThePushSettings() throws Exception {
        ConfigPushNotiActivity push = open();
        push.findViewById(R.id.tv_config_notification_alarm_mode).performClick();
        ConfigNotificationModeActivity mode = Screens.next(push);
        mode.findViewById(R.id.rd_config_alarm_mode_option_sound).performClick();

        // A fresh push-settings screen is opened rather than reusing push, so the label must come
        // from the mode as kept after the choice, not from the earlier screen's state.
        ConfigPushNotiActivity again = open();
        assertEquals(again.getString(R.string.config_notification_alarm_mode_sound),
                ((TextView) again.findViewById(R.id.tv_config_notification_alarm_mode)).getText().toString());
    }

    /**
     * Each call starts from a new settings landing screen and follows its notice menu entry, so
     * every call returns a newly started push-settings screen.
     */
    private static ConfigPushNotiActivity open() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_notice).performClick();
        return Screens.next(settings);
    }
}
