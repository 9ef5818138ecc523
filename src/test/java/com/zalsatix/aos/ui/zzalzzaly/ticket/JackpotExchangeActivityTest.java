/*
 * Drives the jackpot exchange screen against a local backend started before each test, with a
 * newly signed-up, logged-in user whose ticket balance starts empty. One test asks for more than
 * the balance covers and expects a refusal dialog with no exchange request sent. The other grants
 * nine normal tickets through the backend and exchanges two jackpot tickets through the
 * confirmation dialog. It then checks the remaining balance and the quantity the server received.
 */
package com.zalsatix.aos.ui.zzalzzaly.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class JackpotExchangeActivityTest {
    private BackendServer server;
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        Screens.freshViewModelFactory();
        server = Backend.start();
        me = Screens.signUp(server, "kakao-40830", "교환하는이");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        // Each test starts its own backend, so each one has to be stopped here.
        server.stop();
    }

    @Test
    public void anExchangeBeyondTheBalanceIsRefusedWithoutAsking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JackpotExchangeActivity.class);
        JackpotExchangeActivity screen = Robolectric.buildActivity(JackpotExchangeActivity.class, intent).setup().get();
        TextView balance = screen.findViewById(R.id.tv_normal_ticket_current_count);
        // Typing before the balance has loaded would test against an empty balance, so the wait
        // needs both conditions: the ticket request has reached the server and the count is shown.
        Screens.waitFor(() -> !server.received("GET /inventory/item/ticket").isEmpty() && balance.getText().length() > 0);

        // A new user holds no tickets, so 5 jackpot tickets (20 tickets) are beyond the balance.
        ((EditText) screen.findViewById(R.id.et_input_value)).setText("5");
        screen.findViewById(R.id.bt_ticket_exchange_confirm).performClick();
        Screens.waitFor(() -> !ScreenTexts.dialog().isEmpty());

        assertTrue(ScreenTexts.dialog().contains(screen.getString(R.string.jackpot_exchange_ticket_not_enough)));
        // The refusal happens on the screen, so no exchange request reaches the server.
        assertTrue(server.received("POST /inventory/item/exchange").isEmpty());
    }

    @Test
    public void anExchangeWithinTheBalanceSpendsFourNormalTicketsEach() throws Exception {
        // Nine grants of the same ticket ID give a balance of 9. That covers two jackpot tickets
        // (2 × 4 = 8) with one ticket left over.
        for (int k = 0; k < 9; k++) {
            Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        }
        JackpotExchangeActivity screen = Robolectric.buildActivity(JackpotExchangeActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_normal_ticket_current_count);
        Screens.waitFor(() -> "9".contentEquals(balance.getText()));
        assertTrue(ScreenTexts.shows(screen, "일반 식권 4장을 잭팟 식권 1장으로 바꿀 수 있어요."));

        ((EditText) screen.findViewById(R.id.et_input_value)).setText("2");
        screen.findViewById(R.id.bt_ticket_exchange_confirm).performClick();
        // 2 jackpot tickets at 4 normal tickets each is 2 × 4 = 8, the number named in the
        // confirmation.
        assertTrue(ScreenTexts.dialog().contains("일반 식권 8장을 잭팟 식권으로 교환할까요?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick(); // the dialog's "exchange"

        // 9 − 8 = 1 once the shown balance reflects the exchange.
        Screens.waitFor(() -> "1".contentEquals(balance.getText()));
        // The request carries the jackpot count that was typed (2), not the 8 normal tickets it
        // costs.
        assertEquals(2, server.received("POST /inventory/item/exchange").get(0).optInt("quantity"));
    }
}
