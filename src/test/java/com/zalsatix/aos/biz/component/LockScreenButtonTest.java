/*
 * Opens the pick list directly for a signed-in account, clicks its lock-screen button and expects
 * ZZALLockScreenActivity to be the activity it starts. A backend server is started and signed into
 * before the test and stopped after it.
 */
package com.zalsatix.aos.biz.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.lockscreen.zzal.ZZALLockScreenActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggultem.GGultemListActivity;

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

/** The lock-screen button of a screen opens the app's own lock screen while the SDK's lock screen is off. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenButtonTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-lockbutton", "잠금버튼"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withTheLockScreenOffItOpensTheAppsLockScreen() {
        // A plain explicit Intent with no landing code is enough, since only the button is under
        // test.
        GGultemListActivity screen = Robolectric.buildActivity(GGultemListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GGultemListActivity.class)).setup().get();
        // Launches made while the list set itself up are cleared, so getNextStartedActivity below
        // returns what the click started and not an earlier launch.
        shadowOf(screen).clearNextStartedActivities();

        screen.findViewById(R.id.ly_content_top_show_lockscreen).performClick();
        // Only the started component's class name is compared; the Intent's extras and flags are
        // not checked.
        assertEquals(ZZALLockScreenActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
