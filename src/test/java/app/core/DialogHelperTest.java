/*
 * Opens the settings screen with notifications turned off and taps the notification-bar button,
 * which shows a two-button dialog. Its confirm button must open the system's notification settings
 * for this app and close the dialog.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.config.ConfigMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** With notifications off, turning the notification bar on asks first; yes opens the app's notification settings. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Test
    public void theTwoButtonDialogsYesRunsItsChoice() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The dialog depends on notifications being off, so they are turned off before the screen
        // opens.
        shadowOf(notifications).setNotificationsEnabled(false);
        ConfigMainActivity config = Robolectric.buildActivity(ConfigMainActivity.class).setup().get();

        config.findViewById(R.id.bt_huvle_notibar).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Finds the dialog's confirm button by its text and taps it.
        com.zalsatix.aos.ui.ScreenTexts.clickableInDialog("확인").performClick();

        // The recorded intent must carry the app-notification settings action and name this app's
        // package.
        Intent settings = shadowOf(config).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(config.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(ask.isShowing());
    }
}
