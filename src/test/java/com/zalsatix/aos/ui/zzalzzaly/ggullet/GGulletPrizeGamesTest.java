/*
 * Plays the GGullet games that are won as items, each opened by its landing code. The list screen
 * starts the game itself, and open builds that game and waits until it shows 1,100 ZZAL with its
 * start button enabled. One test spends a ticket and 900 ZZAL on a spin and sees the welcome
 * result. The other is refused for lack of a honey ticket without posting anything. The backend's
 * record of requests is checked alongside the screen.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;

import org.json.JSONObject;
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

/** The GGullet games won as items, each opened by its landing code through the GGullet list. */
@RunWith(RobolectricTestRunner.class)
public class GGulletPrizeGamesTest {
    private BackendServer server;
    /**
     * The signed-up user, used to add a ticket to their inventory before a game opens.
     */
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        // Reset at the start of each test so view models are not shared with an earlier test.
        Screens.freshViewModelFactory();
        server = Backend.start();
        me = Screens.signUp(server, "kakao-ggulprize", "꿀렛상품");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
        // Unlike the other game tests, this one runs the recommendation step, and the games here
        // then show 1,100 ZZAL instead of the 500 seen after sign-up alone.
        Screens.recommended(server, "꿀렛상품");
    }

    @After
    public void stop() {
        server.stop();
    }

    private <T extends GGulletBaseActivity> T open(String landing) throws Exception {
        // The landing code alone makes the list start the game, so no row is tapped; the test
        // waits until that start has been recorded.
        GGulletMainActivity list = Screens.landing(landing, null);
        Screens.waitFor(() -> org.robolectric.Shadows.shadowOf(list).peekNextStartedActivity() != null);
        // The type is taken from the caller's variable and is not checked against the screen the
        // list actually started.
        T game = Screens.next(list);
        TextView zzal = game.findViewById(R.id.tv_zzal_amount);
        Screens.waitFor(() -> "1,100".contentEquals(zzal.getText()) && game.findViewById(R.id.bt_ggullet_start).isEnabled());
        // The stop button shows only once a spin starts.
        assertEquals(View.GONE, game.findViewById(R.id.bt_ggullet_stop).getVisibility());
        return game;
    }

    @Test
    public void aGoogleGift100SpinWithATicketWinsAGiftCard() throws Exception {
        // The ticket is added before the game opens so the screen's first load counts it.
        Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        GGulletGoogleGift100Activity game = open("102811");
        // The count is read once it shows the 1 ticket added above.
        TextView tickets = game.findViewById(R.id.tv_ticket_count);
        Screens.waitFor(() -> "1".contentEquals(tickets.getText()));

        assertEquals(View.GONE, game.findViewById(R.id.ly_result_welcome_container).getVisibility());
        // A spin is a start followed by a stop; the participate POST is checked after the stop.
        game.findViewById(R.id.bt_ggullet_start).performClick();
        game.findViewById(R.id.bt_ggullet_stop).performClick();

        Screens.waitFor(() -> !server.received("POST /mission/game/participate").isEmpty());
        // Landing code 102811 plays game-5.
        assertEquals("game-5", server.received("POST /mission/game/participate").get(0).optString("gameID"));
        // The user's first win ever shows the welcome result.
        Screens.waitFor(() -> game.findViewById(R.id.ly_result_welcome_container).getVisibility() == View.VISIBLE);
        // Once the spin has ended, the stop button is hidden again.
        assertEquals(View.GONE, game.findViewById(R.id.bt_ggullet_stop).getVisibility());
        // The spin took the ticket and the 900 ZZAL that the screen asks for (shown when the game opens again).
        Screens.waitFor(() -> "0".contentEquals(tickets.getText()));
        // A new instance built from the same intent loads the balance again: 1,100 − 900 = 200.
        TextView zzal = Robolectric.buildActivity(GGulletGoogleGift100Activity.class, game.getIntent()).setup().get().findViewById(R.id.tv_zzal_amount);
        Screens.waitFor(() -> "200".contentEquals(zzal.getText()));
    }

    @Test
    public void aGGullet900SpinWithoutATicketIsRefused() throws Exception {
        // Landing code 102803 opens the 900 game; with no ticket, the start press is refused at
        // once with a dialog.
        GGullet900Activity game = open("102803");

        game.findViewById(R.id.bt_ggullet_start).performClick();
        assertTrue(ScreenTexts.dialog().contains(game.getString(R.string.ggullet_honey_ticket_not_enough)));
        // Settling makes sure a late participate request would have reached the server before the
        // empty check.
        Screens.settle();
        assertTrue(server.received("POST /mission/game/participate").isEmpty());
    }
}
