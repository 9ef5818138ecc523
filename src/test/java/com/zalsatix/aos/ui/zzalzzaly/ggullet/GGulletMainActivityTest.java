/*
 * Reaches the GGullet list through landing code 102800 and taps the first row's picture to open
 * its game screen. On that screen a freshly signed-up user shows 500 ZZAL. Pressing start then
 * gives the not-enough-ZZAL dialog, and the server records no participation. Each intent a screen
 * fires is read back from Robolectric and used to build the next screen.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;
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

/** The GGullet list, reached by its landing code, opens the game a row names; a spin needs 600 ZZAL. */
@RunWith(RobolectricTestRunner.class)
public class GGulletMainActivityTest {
    /**
     * Fresh per test; its empty participate log is the proof that no spin was played.
     */
    private BackendServer server;

    @Before
    public void signUp() throws Exception {
        server = Backend.start();
        Screens.loggedIn(AppPreferences.getInstance(RuntimeEnvironment.getApplication()), Screens.signUp(server, "kakao-ggulmain", "꿀렛목록"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aRowOpensItsGameWhereTooLittleZzalIsToldAndNothingIsPlayed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LandingUtil.requestLanding(host, "102800", null);
        // The list is built from the intent the landing request recorded on the host.
        GGulletMainActivity list = Robolectric.buildActivity(GGulletMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rcv_ggullet_list);
        // The rows come from the server asynchronously, so the test waits for a non-empty adapter.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The RecyclerView is laid out first, because view holders exist only for laid-out rows.
        Screens.layout(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_content).performClick();

        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(GGullet600Activity.class.getName(), game.getComponent().getClassName());
        GGullet600Activity screen = Robolectric.buildActivity(GGullet600Activity.class, game).setup().get();
        TextView zzal = screen.findViewById(R.id.tv_zzal_amount);
        // Waiting for 500 and an enabled start button makes sure the game's state has loaded
        // before the click.
        Screens.waitFor(() -> "500".contentEquals(zzal.getText()) && screen.findViewById(R.id.bt_ggullet_start).isEnabled());

        screen.findViewById(R.id.bt_ggullet_start).performClick();
        Screens.waitFor(() -> !ScreenTexts.dialog().isEmpty());
        assertTrue(ScreenTexts.dialog().contains(screen.getString(R.string.ggullet_zzal_not_enough)));
        // Settling first means any request the click could have started would already be on the
        // server's record.
        Screens.settle();
        assertTrue(server.received("POST /mission/game/participate").isEmpty());
    }
}
