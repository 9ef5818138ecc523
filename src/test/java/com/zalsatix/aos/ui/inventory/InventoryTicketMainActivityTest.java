/*
 * Opens the ticket inventory against a fresh backend and follows one row into its ticket detail.
 * Rows are picked by position: row 0 is the normal ticket and row 2 the jackpot ticket, so the
 * tests depend on the order the main screen lays them out in. The normal-ticket test first grants
 * two tickets through the backend so the detail has a count to show, then checks that its use
 * button starts the normal roulette.
 */
package com.zalsatix.aos.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.inventory.detail.InventoryTicketDetailActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalRouletteMainActivity;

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

/** The ticket inventory lists the normal, honey and jackpot tickets; each ticket's row opens its own detail. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTicketMainActivityTest {
    private BackendServer server;
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        Screens.freshViewModelFactory();
        server = Backend.start();
        me = Screens.signUp(server, "kakao-tickets", "티켓주인");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    private InventoryTicketDetailActivity openRow(int row) throws Exception {
        InventoryTicketMainActivity tickets = Robolectric.buildActivity(InventoryTicketMainActivity.class).setup().get();
        // The rows are filled from the ticket request, so clicking before it is received would hit
        // an empty container.
        Screens.waitFor(() -> !server.received("GET /inventory/item/ticket").isEmpty());
        // Lets the answer reach the views before a row is clicked.
        Screens.settle();
        ((ViewGroup) tickets.findViewById(R.id.ly_inventory_container)).getChildAt(row).findViewById(R.id.ly_content_container).performClick();
        return Screens.next(tickets);
    }

    @Test
    public void theNormalTicketsDetailShowsTheCountAndLeadsToTheRoulette() throws Exception {
        // Two grants, so the detail's title must read a count of 2.
        for (int k = 0; k < 2; k++) {
            Screens.post(server, me, "/inventory/item/ticket", new JSONObject().put("ticketID", "c6ac80022c064d2f81e15c16486155a2"));
        }
        InventoryTicketDetailActivity normal = openRow(0);
        TextView title = normal.findViewById(R.id.tv_title);
        // The title is filled after the detail loads, hence the wait; contentEquals compares the
        // CharSequence directly.
        Screens.waitFor(() -> "노멀티켓 2장".contentEquals(title.getText()));

        normal.findViewById(R.id.rrtv_item_use_complete).performClick();
        // For normal tickets the use button starts the normal roulette.
        assertEquals(NormalRouletteMainActivity.class.getName(), shadowOf(normal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theJackpotRowOpensTheJackpotDetail() throws Exception {
        InventoryTicketDetailActivity jackpot = openRow(2);
        // The jackpot subtitle is set after the detail loads, so pending work runs before it is
        // read.
        Screens.settle();
        assertEquals(jackpot.getString(R.string.inventory_ticket_detail_item_sub_title_jackpot),
                ((TextView) jackpot.findViewById(R.id.tv_title_description)).getText().toString());
    }
}
