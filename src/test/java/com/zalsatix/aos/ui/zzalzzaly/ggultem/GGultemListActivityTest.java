package com.zalsatix.aos.ui.zzalzzaly.ggultem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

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

/** GGul picks: a pick from the list is played from its page, which shows the reward the server drew. */
@RunWith(RobolectricTestRunner.class)
public class GGultemListActivityTest {
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-ggultem", "꿀템뽑는이"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFreePickIsPlayedAndItsRewardShown() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, "103400", null);
        GGultemListActivity list = Robolectric.buildActivity(GGultemListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_pick_list);
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // The second pick is the free one (찰로또).
        Screens.layout(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ly_content_container).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("game-2", intent.getStringExtra("gameID"));
        GGultemDetailActivity pick = Robolectric.buildActivity(GGultemDetailActivity.class, intent).setup().get();
        Screens.waitFor(() -> pick.findViewById(R.id.tv_game_participate).isEnabled());
        pick.findViewById(R.id.tv_game_participate).performClick();

        Screens.waitFor(() -> !server.received("POST /mission/game/participate").isEmpty());
        assertEquals("game-2", server.received("POST /mission/game/participate").get(0).optString("gameID"));
        TextView reward = pick.findViewById(R.id.tv_reward);
        Screens.waitFor(() -> reward.getText().toString().endsWith("ZZAL"));
    }
}
