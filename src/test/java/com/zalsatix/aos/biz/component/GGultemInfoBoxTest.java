/*
 * Opens the pick list through LandingUtil with landing code "103400" while a fresh account is
 * signed in, then checks the ranking request the list sends and the text it shows after the
 * answer. signUp starts a local backend and stores the new account's session in AppPreferences
 * before any screen opens, so the screen's requests carry its token. stop shuts the server down
 * after each test.
 */
package com.zalsatix.aos.biz.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.zzalzzaly.ggultem.GGultemListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The GGul pick list's info box asks the server for the picks' winners and shows one. */
@RunWith(RobolectricTestRunner.class)
public class GGultemInfoBoxTest {
    /**
     * A new server per test, so the requests that received returns were all sent during that test.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-infobox", "꿀상자"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void thePickListAsksForTheWinners() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // requestLanding only starts an Intent from the host, and Robolectric does not launch it,
        // so the list is built from that Intent by hand.
        LandingUtil.requestLanding(host, "103400", null);
        GGultemListActivity list = Robolectric.buildActivity(GGultemListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // The request is sent asynchronously, so the main looper runs until the server has
        // recorded one; the first recorded body must carry gameType 7.
        Screens.waitFor(() -> !server.received("GET /mission/game/ranking/type").isEmpty());
        assertEquals(7, server.received("GET /mission/game/ranking/type").get(0).optInt("gameType"));
        // waitFor only proves the request arrived, so settle gives the answer time to be handled
        // before "획득!" is looked for on screen.
        Screens.settle();
        assertTrue(ScreenTexts.shows(list, "획득!"));
    }
}
