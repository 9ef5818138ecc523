package com.zalsatix.aos.ui.zzalzzaly.zzallot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.zzalzzaly.ticket.JackpotExchangeActivity;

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

/** The ZZallot list opens the draw a row names; without jackpot tickets a draw sends the user to the exchange. */
@RunWith(RobolectricTestRunner.class)
public class ZZallotMainActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-zzallot", "찰로또하는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRowOpensItsDrawWhichWithoutJackpotTicketsLeadsToTheExchange() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, "103000", null);
        ZZallotMainActivity list = Robolectric.buildActivity(ZZallotMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_zzallot_list);
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // The game list holds every game; the second is the ZZallot draw.
        Screens.layout(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_content).performClick();

        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(ZZallot1Activity.class.getName(), game.getComponent().getClassName());
        ZZallot1Activity draw = Robolectric.buildActivity(ZZallot1Activity.class, game).setup().get();
        Screens.waitFor(() -> draw.findViewById(R.id.bt_zzallot_start).isEnabled());
        draw.findViewById(R.id.bt_zzallot_start).performClick();
        assertTrue(ScreenTexts.dialog().contains(draw.getString(R.string.zzallot_jackpot_ticket_not_enough)));

        ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();
        assertEquals(JackpotExchangeActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.received("POST /mission/game/participate").isEmpty());
    }
}
