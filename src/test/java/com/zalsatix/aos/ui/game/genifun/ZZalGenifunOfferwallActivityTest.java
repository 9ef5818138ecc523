/*
 * Builds the offerwall screen from an Intent that carries a page address on the per-test backend
 * server, then lets pending work run. It checks the title, the last URL its web view loaded, and
 * that its back button starts the main screen. A server is started and a user signed up and logged
 * in before each test, and the server is stopped after.
 */
package com.zalsatix.aos.ui.game.genifun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.main.MainNewActivity;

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

/** The Geniefun offerwall page, started by its Intent with the page's address: it loads that page, and its close goes back to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ZZalGenifunOfferwallActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-genie", "지니"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheGivenPageAndItsCloseGoesToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The whole string, query included, is what getLastLoadedUrl must return, so the screen
        // has to load the address unchanged.
        String page = server.url() + "/genifun/offerwall?mediaKey=1";
        Intent intent = new Intent(app, ZZalGenifunOfferwallActivity.class).putExtra("intent.param", page);
        ZZalGenifunOfferwallActivity offerwall = Robolectric.buildActivity(ZZalGenifunOfferwallActivity.class, intent).setup().get();
        // Pending work is run before the checks, so the title and the web view load reflect the
        // finished start-up.
        Screens.settle();

        assertTrue(ScreenTexts.shows(offerwall, offerwall.getString(R.string.zzal_game_title)));
        assertEquals(page, shadowOf((WebView) offerwall.findViewById(R.id.webview)).getLastLoadedUrl());

        offerwall.findViewById(R.id.iv_header_back).performClick();
        // The Intent is read from the application's record of started activities.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), main.getComponent().getClassName());
    }
}
