/*
 * Blocks app notifications through Robolectric's NotificationManager shadow, then opens the
 * notification-bar setting screen and taps its switch. The screen must show a dialog with the
 * notification-settings message, and the bar state must stay off.
 */
package com.zalsatix.aos.ui.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.welrilio.sap.utils.Sap_Func;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification-bar setting, from the main menu: with notifications blocked, the switch asks to allow them. */
@RunWith(RobolectricTestRunner.class)
public class ConfigNotibarScreenActivityTest {
    @Test
    public void blockedNotificationsAreAskedForFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // This is set before the activity is built, so the screen already sees notifications
        // blocked when the switch is tapped.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        ConfigNotibarScreenActivity notibar = Robolectric.buildActivity(ConfigNotibarScreenActivity.class,
                new Intent(app, ConfigNotibarScreenActivity.class)).setup().get();
        notibar.findViewById(R.id.bt_huvle_notibar).performClick();

        assertTrue(ScreenTexts.dialog().contains(notibar.getString(R.string.notification_settings_message)));
        // The bar state must stay off after the tap, while notifications are still blocked.
        assertFalse(Sap_Func.isNotiBarState(notibar));
    }
}
