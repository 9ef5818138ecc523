/*
 * Opens the GGullet 600 game screen directly with an intent that carries a game ID and name. It
 * then checks that the local backend received both a game state request and a rankings request for
 * that ID. Setup signs up and logs in a user, and the teardown stops the server.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalsatix.aos.ui.Screens;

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

/** The GGullet 600 roulette: opening a game asks the server for its state and its rankings. */
@RunWith(RobolectricTestRunner.class)
public class GGullet600ActivityTest {
    /**
     * Fresh per test, so the two request lists read below hold only this screen's calls.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-ggullet", "꿀렛하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void opensOnTheGamesStateAndRankings() throws Exception {
        // The screen reads the game from these two extras; game-1 is the ID both requests must
        // carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GGullet600Activity.class)
                .putExtra("intent.param.game.id", "game-1").putExtra("intent.param.game.name", "룰렛");
        Robolectric.buildActivity(GGullet600Activity.class, intent).setup();

        // The two requests may arrive in either order, so the wait requires both before anything
        // is asserted.
        Screens.waitFor(() -> !server.received("GET /mission/game").isEmpty() && !server.received("GET /mission/game/ranking").isEmpty());
        assertEquals("game-1", server.received("GET /mission/game").get(0).optString("gameID"));
        assertEquals("game-1", server.received("GET /mission/game/ranking").get(0).optString("gameID"));
    }
}
