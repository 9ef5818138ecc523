/*
 * Opens each in-app game screen through open(), which passes the given parameter string and the
 * same event id to every screen. The tests check which of the score, ranking, header and money-bar
 * views are shown. The portrait test also closes the game with the game-finish ad ratio forced to
 * 0, restoring it in finally. It then checks that the result Intent returns the parameter and
 * event id the game was given. No server is used.
 */
package com.zalsatix.aos.ui.game.inapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.ScreenTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.RemoteConfigLoader;

/** The in-app game pages: how each shows the money bar and the ranking, and what a closed game hands back. */
@RunWith(RobolectricTestRunner.class)
public class ZZalGameContentActivityTest {

    /**
     * Builds any activity class with the shared extras. intent.param carries the game's JSON or an
     * empty string, and intent_param_event_id is always event-7, which the portrait test expects
     * back.
     */
    private static <T extends Activity> T open(Class<T> screen, String param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent.param", param).putExtra("intent_param_event_id", "event-7");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPortraitGameInNormalModeShowsItsScoreWithoutRankingAndClosingHandsBackItsParam() {
        ZZalGameContentPortraitActivity game = open(ZZalGameContentPortraitActivity.class, "{\"isNormalMode\":true}");

        // A newly opened game shows a score of 0.
        assertEquals("0", ((TextView) game.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(View.GONE, game.findViewById(R.id.tv_ranking).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.ly_game_money).getVisibility());

        // Leaving asks first; with no ad set for leaving games, agreeing closes the game.
        int ratio = RemoteConfigLoader.getGameAdsConfig().adsGameFinishRatio;
        // The ratio lives in a shared config object, so the old value is saved and put back in
        // finally; this keeps other tests unaffected even if a check here fails.
        RemoteConfigLoader.getGameAdsConfig().adsGameFinishRatio = 0;
        try {
            game.findViewById(R.id.ly_close).performClick();
            assertTrue(ScreenTexts.dialog().contains("게임을 종료하시겠습니까?"));
            // On this dialog, the negative button is the one that leaves the game.
            ShadowDialog.getLatestDialog().findViewById(R.id.alertNegativeButton).performClick();
        } finally {
            RemoteConfigLoader.getGameAdsConfig().adsGameFinishRatio = ratio;
        }
        assertTrue(game.isFinishing());
        Intent result = shadowOf(game).getResultIntent();
        // The result Intent carries both extras back exactly as they were passed in.
        assertEquals("{\"isNormalMode\":true}", result.getStringExtra("intent.param"));
        assertEquals("event-7", result.getStringExtra("intent_param_event_id"));
    }

    @Test
    public void aLandscapeRankedGameShowsItsRankingWithoutAHeader() {
        // isNormalMode false, the ranked case, shows the ranking that the portrait normal-mode
        // game hides.
        ZZalGameContentLandscapeActivity game = open(ZZalGameContentLandscapeActivity.class, "{\"isNormalMode\":false}");

        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_ranking).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.component_header_view).getVisibility());
    }

    @Test
    public void theDetailPageShowsHeartsOnlyAndTheRankingAndRewardPagesNoMoneyBar() {
        // The detail, ranking and reward pages are opened with an empty param.
        ZZalGamePortalDetailActivity detail = open(ZZalGamePortalDetailActivity.class, "");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_game_money).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_heart).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_zzal).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_kkul).getVisibility());

        assertEquals(View.GONE, open(ZZalGameRankingActivity.class, "").findViewById(R.id.ly_game_money).getVisibility());
        assertEquals(View.GONE, open(ZZalGameRewardActivity.class, "").findViewById(R.id.ly_game_money).getVisibility());
    }
}
