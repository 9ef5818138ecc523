/*
 * Follows the ZZallot game list into a single draw screen against a local backend with a newly
 * signed-up user. The list is reached through a landing code that LandingUtil turns into a
 * ZZallotMainActivity start, and each row opens ZZallot1Activity. Besides the two paths in the
 * class comment, a third test spends the ticket on the server after the draw screen has loaded.
 * The server then refuses the draw. The backend records each request, so the tests check both what
 * the screens show and what was or wasn't posted.
 */
package com.zalsatix.aos.ui.zzalzzaly.zzallot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.zzalzzaly.ticket.JackpotExchangeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/**
 * The ZZallot list opens the draw a row names; without jackpot tickets a draw sends the user to the exchange, and with
 * tickets exchanged there the draw is played and takes one.
 */
@RunWith(RobolectricTestRunner.class)
public class ZZallotMainActivityTest {
    private BackendServer server;
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        Screens.freshViewModelFactory();
        server = Backend.start();
        me = Screens.signUp(server, "kakao-zzallot", "찰로또하는이");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRowOpensItsDrawWhichWithoutJackpotTicketsLeadsToTheExchange() throws Exception {
        // A bare activity hosts the landing. The intent it starts is captured and replayed into
        // the real list screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, "103000", null);
        ZZallotMainActivity list = Robolectric.buildActivity(ZZallotMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_zzallot_list);
        // The adapter must hold at least two rows, because position 1 is clicked next.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // The game list holds every game; the second is the ZZallot draw.
        Screens.layout(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_content).performClick();

        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(ZZallot1Activity.class.getName(), game.getComponent().getClassName());
        ZZallot1Activity draw = Robolectric.buildActivity(ZZallot1Activity.class, game).setup().get();
        // The start button is tapped only after it becomes enabled.
        Screens.waitFor(() -> draw.findViewById(R.id.bt_zzallot_start).isEnabled());
        draw.findViewById(R.id.bt_zzallot_start).performClick();
        assertTrue(ScreenTexts.dialog().contains(draw.getString(R.string.zzallot_jackpot_ticket_not_enough)));

        // Confirming the dialog starts the exchange screen instead of playing the draw.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();
        assertEquals(JackpotExchangeActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        // Without a jackpot ticket, the draw is never sent to the server.
        assertTrue(server.received("POST /mission/game/participate").isEmpty());
    }

    @Test
    public void aJackpotTicketExchangedFromTheListPaysForADraw() throws Exception {
        // Four normal tickets are exactly the price of one jackpot ticket.
        for (int k = 0; k < 4; k++) {
            Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        }
        // Screens.landing opens the list from the same landing code as the test above.
        ZZallotMainActivity list = Screens.landing("103000", null);
        list.findViewById(R.id.bt_jackpot_ticket_exchange).performClick();
        // This is the activity that the list's exchange button started.
        JackpotExchangeActivity exchange = Screens.next(list);
        Screens.waitFor(() -> "4".contentEquals(((TextView) exchange.findViewById(R.id.tv_normal_ticket_current_count)).getText()));
        ((EditText) exchange.findViewById(R.id.et_input_value)).setText("1");
        exchange.findViewById(R.id.bt_ticket_exchange_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick(); // the dialog's "exchange"
        // The wait ensures the exchange request has reached the server, so the jackpot ticket
        // exists before the draw screen loads its count.
        Screens.waitFor(() -> !server.received("POST /inventory/item/exchange").isEmpty());

        RecyclerView rows = list.findViewById(R.id.rcv_zzallot_list);
        // More than five rows are needed because position 5 is clicked.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 5);
        // The sixth game is the ZZallot 1 draw played with a jackpot ticket.
        Screens.layout(rows).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_content).performClick();
        ZZallot1Activity draw = Screens.next(list);
        TextView tickets = draw.findViewById(R.id.tv_ticket_count);
        // All three conditions are polled together, so the start button is clicked only on a fully
        // loaded screen showing the one jackpot ticket.
        Screens.waitFor(() -> draw.findViewById(R.id.bt_zzallot_start).isEnabled() && tickets.getText().toString().contains("1장")
                && ScreenTexts.shows(draw, "500"));

        draw.findViewById(R.id.bt_zzallot_start).performClick();
        Screens.waitFor(() -> !server.received("POST /mission/game/participate").isEmpty());
        // The row at position 5, the sixth game, maps to game-6.
        assertEquals("game-6", server.received("POST /mission/game/participate").get(0).optString("gameID"));
        // 1 − 1 = 0 jackpot tickets remain after the draw is played.
        Screens.waitFor(() -> tickets.getText().toString().contains("0장"));
    }

    @Test
    public void aTicketSpentElsewhereMeanwhileIsRefusedByTheServerAndLeadsToTheExchange() throws Exception {
        for (int k = 0; k < 4; k++) {
            Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        }
        // The exchange is posted straight to the backend, turning the four normal tickets into one
        // jackpot ticket without using the exchange screen.
        Screens.post(server, me, "/inventory/item/exchange", new JSONObject().put("exchangeType", 1).put("quantity", 1));
        // The draw screen is opened directly for game-6, skipping the list.
        Intent intent = ZZallot1Activity.createIntent(RuntimeEnvironment.getApplication(), "game-6", "찰로또 1");
        ZZallot1Activity draw = Robolectric.buildActivity(ZZallot1Activity.class, intent).setup().get();
        TextView tickets = draw.findViewById(R.id.tv_ticket_count);
        Screens.waitFor(() -> draw.findViewById(R.id.bt_zzallot_start).isEnabled() && tickets.getText().toString().contains("1장")
                && ScreenTexts.shows(draw, "500"));
        // Another device of the account plays the ticket first.
        Screens.post(server, me, "/mission/game/participate", new JSONObject().put("gameID", "game-6"));

        // The screen still shows one ticket when this is clicked. The not-enough dialog therefore
        // comes from the server's refusal and is awaited rather than asserted at once.
        draw.findViewById(R.id.bt_zzallot_start).performClick();
        Screens.waitFor(() -> ScreenTexts.dialog().contains(draw.getString(R.string.zzallot_jackpot_ticket_not_enough)));
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();
        // The server's refusal leads to the same exchange screen as the client-side check in the
        // first test.
        assertEquals(JackpotExchangeActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
    }
}
