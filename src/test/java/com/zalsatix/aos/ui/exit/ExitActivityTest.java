/*
 * Starts the exit screen from the settings landing screen with lock-screen suppression on. It then
 * checks that the exit screen is already finishing and that the suppression flag has been cleared.
 */
package com.zalsatix.aos.ui.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit screen closes the app at once, and lets the lock screen show again afterwards. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    @Test
    public void closesAndLetsTheLockScreenShowAgain() throws Exception {
        ConfigMainActivity settings = Screens.landing("102101", "");
        // The flag is set to true first, so reading false afterwards shows that the exit screen
        // cleared it.
        AppApplication.getInstance().setSuppressLockScreen(true);
        settings.startActivity(new Intent(settings, ExitActivity.class));
        ExitActivity exit = Screens.next(settings);
        assertTrue(exit.isFinishing());
        assertFalse(AppApplication.getInstance().getSuppressLockScreen());
    }
}
