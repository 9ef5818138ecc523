package com.zalsatix.aos.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.locker.LockerPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import prefs.AppPreferences;

/**
 * The security settings, from the settings menu: the password switch sets a password up, typed twice on the keypad;
 * the fingerprint switch asks for that password first.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSecureMainActivityTest {
    @Test
    public void passwordSwitchSetsUpThePasswordTypedTwice() throws Exception {
        ConfigSecurePasswordActivity setup = openPasswordSetUp();
        type(setup, "13571357");
        assertTrue(ScreenTexts.dialog().contains(setup.getString(R.string.warning_alert_config_password_set_ok)));
        AppPreferences prefs = AppPreferences.getInstance(setup);
        assertTrue(prefs.isPasswordEnabled());
        assertEquals("1357", prefs.getPassword());
    }

    @Test
    public void differentConfirmationIsRefused() throws Exception {
        ConfigSecurePasswordActivity setup = openPasswordSetUp();
        type(setup, "13572468");
        assertTrue(ScreenTexts.dialog().contains(setup.getString(R.string.warning_alert_config_password_not_equal)));
        assertFalse(AppPreferences.getInstance(setup).isPasswordEnabled());
    }

    @Test
    public void fingerprintSwitchAsksThePasswordThenAFingerprint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setPasswordEnabled(true);
        AppPreferences.getInstance(app).setPassword("2580");
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE))).setIsHardwareDetected(true);
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_secure).performClick();
        ConfigSecureMainActivity secure = Screens.next(settings);
        secure.findViewById(R.id.bt_config_secure_use_fingerprint).performClick();

        LockerPasswordActivity locker = Screens.next(secure);
        View keypad = locker.findViewById(R.id.ly_keypad);
        for (String digit : new String[] {"2", "5", "8", "0"}) keypad.findViewWithTag(digit).performClick();
        ConfigSecureFingerPrintActivity fingerprint = Screens.next(locker);
        // No finger is enrolled on this device: the screen says so.
        assertTrue(ScreenTexts.dialog(), ScreenTexts.dialog().contains(fingerprint.getString(R.string.warning_alert_config_finger_print_is_not_exists)));
    }

    private static ConfigSecurePasswordActivity openPasswordSetUp() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_secure).performClick();
        ConfigSecureMainActivity secure = Screens.next(settings);
        secure.findViewById(R.id.bt_config_secure_use_password).performClick();
        return Screens.next(secure);
    }

    private static void type(ConfigSecurePasswordActivity setup, String digits) {
        View keypad = setup.findViewById(R.id.ly_keypad);
        for (char digit : digits.toCharArray()) keypad.findViewWithTag(String.valueOf(digit)).performClick();
    }
}
