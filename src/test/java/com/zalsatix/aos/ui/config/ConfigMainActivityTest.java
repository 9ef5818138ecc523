/*
 * Checks two actions of the settings menu, opened through landing code 102101. Hidden ads stored
 * as a comma-separated list make the restore button enabled; tapping it must empty the list and
 * disable the button. For the notification bar, the app is first marked as ignoring battery
 * optimizations. The switch must then turn the bar state on and post exactly one notification.
 */
package com.zalsatix.aos.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import com.welrilio.sap.utils.Sap_Func;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPreferences;

/** The settings menu: it brings hidden advertisements back and turns the notification bar on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigMainActivityTest {
    @Test
    public void restoringHiddenAdsEmptiesTheList() throws Exception {
        // Two ids are stored before the screen opens, so the button's enabled state at creation
        // reflects them.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setHiddenAdvertises("ad-1,ad-2");
        ConfigMainActivity settings = Screens.landing("102101", "");
        assertTrue(settings.findViewById(R.id.btn_advertise_hide_revert).isEnabled());

        settings.findViewById(R.id.btn_advertise_hide_revert).performClick();
        assertEquals("", AppPreferences.getInstance(settings).getHiddenAdvertises());
        assertFalse(settings.findViewById(R.id.btn_advertise_hide_revert).isEnabled());
    }

    @Test
    public void notificationBarSwitchShowsTheBar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is set before the screen is created, and the test depends on it for the switch to
        // turn the bar on.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.bt_huvle_notibar).performClick();

        assertTrue(Sap_Func.isNotiBarState(settings));
        // Exactly one notification must be posted after the tap.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
