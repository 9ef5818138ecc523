/*
 * Checks that the lock-screen video choice made on the settings screens reaches the lock screen.
 * Choosing option 2 stores play type 2 in AppPreferences, and opening the lock screen then sets
 * BuzzScreen's autoplay type to ON_WIFI. Each test signs up and logs in against a fresh backend.
 * Teardown deactivates BuzzScreen and stops the server.
 */
package prefs;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.config.ConfigLockScreenActivity;
import com.zalsatix.aos.ui.config.ConfigMainActivity;
import com.zalsatix.aos.ui.lockscreen.buzz.BuzzNewLockScreenActivity;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.BackendServer;

/** A setting chosen on a settings screen is the one the app reads where it uses it. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-video", "영상고르미"));
    }

    @After
    public void tearDown() {
        BuzzScreen.getInstance().deactivate();
        server.stop();
    }

    @Test
    public void theLockScreenPlaysVideosAsTheSettingsChose() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigMainActivity settings = Screens.landing("102101", "");
        settings.findViewById(R.id.tv_config_main_menu_lock_screen).performClick();
        ConfigLockScreenActivity lock = Screens.next(settings);
        // The wait below holds until option 2 becomes enabled after this click.
        lock.findViewById(R.id.bt_config_lockscreen_endabled).performClick();
        waitFor(() -> lock.findViewById(R.id.rd_config_lockscreen_option_2).isEnabled());
        lock.findViewById(R.id.rd_config_lockscreen_option_2).performClick();
        // Polled until the stored play type reads 2, before the lock screen is opened.
        waitFor(() -> AppPreferences.getInstance(app).getLockScreenVideoPlayType() == 2);

        // Autoplay is set to ENABLED first, so ON_WIFI at the end can only come from the lock
        // screen applying the stored choice.
        BuzzScreen.getInstance().setAutoplayType(BuzzScreen.AutoplayType.ENABLED);
        BuzzScreen.getInstance().showLockScreen();
        // showLockScreen records an activity start; building that intent into
        // BuzzNewLockScreenActivity runs its set-up.
        Robolectric.buildActivity(BuzzNewLockScreenActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(BuzzScreen.AutoplayType.ON_WIFI, BuzzScreen.getInstance().getAutoplayType());
    }
}
