/*
 * Plays a GGul pick end to end: it fills the user's honey, reaches the pick list through landing
 * code 103400 and opens the first pick. It then plays the pick from its detail page. The list
 * row's subtitle, the gameID passed on to the detail screen and the POST the server receives are
 * all checked. After the draw the test looks at the drawn reward and at the honey count going from
 * 3 to 0.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggultem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import app.core.LandingUtil;
import backend.Backend;
import backend.BackendServer;
import prefs.AppPreferences;

/** GGul picks: a pick from the list is played from its page for honey, which shows the reward the server drew. */
@RunWith(RobolectricTestRunner.class)
public class GGultemListActivityTest {
    private BackendServer server;
    /**
     * Used to fill the user's honey pot before any screen opens.
     */
    private JSONObject me;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        me = Screens.signUp(server, "kakao-ggultem", "꿀템뽑는이");
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), me);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aPickIsPaidInHoneyAndItsRewardShown() throws Exception {
        // Three pot posts give the user 3 honey, exactly the price the pick row names.
        for (int k = 0; k < 3; k++) Screens.post(server, me, "/ggul/pot", new JSONObject());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, "103400", null);
        GGultemListActivity list = Robolectric.buildActivity(GGultemListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_pick_list);
        // The picks load asynchronously; the row is read only once the adapter has items.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View row = Screens.layout(rows).findViewHolderForAdapterPosition(0).itemView;
        // The subtitle shows the price, 3 honey, and the participant count, 0 before anyone has
        // played.
        assertEquals("꿀 3개로 뽑기 · 0명 참여", ((TextView) row.findViewById(R.id.tv_subtitle)).getText().toString());
        row.findViewById(R.id.ly_content_container).performClick();

        Intent intent = shadowOf(list).getNextStartedActivity();
        // The tapped pick's ID travels to the detail screen as the gameID extra.
        assertEquals("pick-1", intent.getStringExtra("gameID"));
        GGultemDetailActivity pick = Robolectric.buildActivity(GGultemDetailActivity.class, intent).setup().get();
        // The participate button is pressed only once it is enabled and the 3 honey are shown.
        Screens.waitFor(() -> pick.findViewById(R.id.tv_game_participate).isEnabled() && ScreenTexts.shows(pick, "내 꿀 3개"));
        pick.findViewById(R.id.tv_game_participate).performClick();

        Screens.waitFor(() -> !server.received("POST /mission/game/participate").isEmpty());
        assertEquals("pick-1", server.received("POST /mission/game/participate").get(0).optString("gameID"));
        TextView reward = pick.findViewById(R.id.tv_reward);
        // The reward is drawn by the server, so only its ZZAL suffix is checked, not an amount.
        Screens.waitFor(() -> reward.getText().toString().endsWith("ZZAL"));
        // The pick took its 3 honey.
        Screens.waitFor(() -> ScreenTexts.shows(pick, "내 꿀 0개"));
    }
}
