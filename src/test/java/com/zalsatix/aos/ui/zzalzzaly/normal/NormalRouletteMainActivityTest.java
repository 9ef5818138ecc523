/*
 * Opens the normal roulettes from their list and checks how a spin behaves with and without normal
 * tickets. openRoulette lands on the list with code 103500, taps the third row and builds the
 * roulette from the intent that tap recorded. It keeps the roulette's controller in a field so the
 * teardown can close the screen before the server stops. Two tests play or refuse a spin. The
 * third checks that two more landing codes make the list open their roulettes directly.
 */
package com.zalsatix.aos.ui.zzalzzaly.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.normalticket.NormalTicketAcquireActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** The normal roulettes: a row opens its roulette, which without normal tickets offers to earn them. */
@RunWith(RobolectricTestRunner.class)
public class NormalRouletteMainActivityTest {
    private BackendServer server;
    /**
     * The signed-up user, used to add normal tickets to their inventory.
     */
    private JSONObject me;
    /** The roulette is closed after each test: it listens on the process-wide event bus for its game's answers. */
    private ActivityController<NormalTo100ZzalActivity> roulette;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        // Reset for each test so view models are not shared with an earlier test.
        Screens.freshViewModelFactory();
        me = Screens.signUp(server, "kakao-normal", "룰렛돌리는이");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        // The lifecycle is wound down in reverse order of setup; it is null when a test never
        // opened the roulette.
        if (roulette != null) roulette.pause().stop().destroy();
        server.stop();
    }

    /** The roulette that the list's normal roulette row opens. */
    private NormalTo100ZzalActivity openRoulette() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Landing code 103500 opens the list itself; the value passed is empty, not null.
        LandingUtil.requestLanding(host, "103500", "");
        NormalRouletteMainActivity list = Robolectric.buildActivity(NormalRouletteMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_zzallot_list);
        // More than two rows are needed because the third one is tapped.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        // The game list holds every game; the third is the normal roulette.
        Screens.layout(rows).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_content).performClick();

        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(NormalTo100ZzalActivity.class.getName(), game.getComponent().getClassName());
        // The controller is stored, not just the activity, so stop() can pause, stop and destroy
        // it.
        roulette = Robolectric.buildActivity(NormalTo100ZzalActivity.class, game).setup();
        return roulette.get();
    }

    @Test
    public void aRouletteWithoutTicketsOffersTheTicketScreen() throws Exception {
        NormalTo100ZzalActivity roulette = openRoulette();
        TextView zzal = roulette.findViewById(R.id.tv_zzal_amount);
        TextView earnable = roulette.findViewById(R.id.bt_normal_ticket_earn);
        // The wait covers the enabled start button, the 500 ZZAL and the ticket-earning text, so
        // the click meets a fully loaded screen.
        Screens.waitFor(() -> roulette.findViewById(R.id.bt_normal_start).isEnabled() && "500".contentEquals(zzal.getText()) && earnable.getText().length() > 0);
        roulette.findViewById(R.id.bt_normal_start).performClick();
        // With zero normal tickets, start shows the normal_ticket_not_enough dialog instead of
        // spinning.
        assertTrue(ScreenTexts.dialog().contains(roulette.getString(R.string.normal_ticket_not_enough)));

        // 취소 only closes; 식권 받기 opens the ticket screen.
        ScreenTexts.clickableInDialog("취소").performClick();
        assertNull(shadowOf(roulette).getNextStartedActivity());
        // The dialog is opened again because cancelling closed it.
        roulette.findViewById(R.id.bt_normal_start).performClick();
        ScreenTexts.clickableInDialog("식권 받기").performClick();
        assertEquals(NormalTicketAcquireActivity.class.getName(), shadowOf(roulette).getNextStartedActivity().getComponent().getClassName());
        // Neither dialog choice plays a game on the server.
        assertTrue(server.received("POST /mission/game/participate").isEmpty());
    }

    @Test
    public void aSpinWithThreeTicketsIsPlayedAndTakesThem() throws Exception {
        // Three tickets are added before the roulette opens, so its first load shows 3.
        for (int k = 0; k < 3; k++) {
            Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        }
        NormalTo100ZzalActivity roulette = openRoulette();
        TextView tickets = roulette.findViewById(R.id.tv_ticket_count), zzal = roulette.findViewById(R.id.tv_zzal_amount);
        Screens.waitFor(() -> roulette.findViewById(R.id.bt_normal_start).isEnabled() && "3".contentEquals(tickets.getText()) && "500".contentEquals(zzal.getText()));

        View result = roulette.findViewById(R.id.ly_result_base_container);
        assertEquals(View.GONE, result.getVisibility());
        // The stop button shows only once a spin starts, and hides again when it ends.
        assertEquals(View.GONE, roulette.findViewById(R.id.bt_normal_stop).getVisibility());
        // Start reveals the stop button; the stop press is what sends the participate request.
        roulette.findViewById(R.id.bt_normal_start).performClick();
        assertEquals(View.VISIBLE, roulette.findViewById(R.id.bt_normal_stop).getVisibility());
        roulette.findViewById(R.id.bt_normal_stop).performClick();
        Screens.waitFor(() -> !server.received("POST /mission/game/participate").isEmpty());
        // The normal roulette is game-3 on this server.
        assertEquals("game-3", server.received("POST /mission/game/participate").get(0).optString("gameID"));
        Screens.waitFor(() -> result.getVisibility() == View.VISIBLE);
        // After one spin the count goes from 3 to 0, so the spin took all three tickets.
        Screens.waitFor(() -> "0".contentEquals(tickets.getText()));
        assertEquals(View.GONE, roulette.findViewById(R.id.bt_normal_stop).getVisibility());
    }

    @Test
    public void theHoneyTicketAndTopPrizeLandingCodesOpenTheirRoulettes() throws Exception {
        for (Class<?> screen : new Class<?>[]{NormalToHoneyTicketActivity.class, NormalTo100000ZzalActivity.class}) {
            // Code 103501 opens the honey ticket roulette and 103503 the top prize roulette; the
            // list starts each one without a row being tapped.
            NormalRouletteMainActivity list = Screens.landing(screen == NormalToHoneyTicketActivity.class ? "103501" : "103503", "");
            // The list starts the roulette asynchronously, so its next intent is peeked at until
            // one exists and only then taken.
            Screens.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
            assertEquals(screen.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
