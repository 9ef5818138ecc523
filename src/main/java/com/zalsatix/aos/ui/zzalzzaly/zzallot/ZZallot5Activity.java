/*
 * Provides one variant's constants to ZZallotBaseActivity. These are the launch Intent builder,
 * the game code, a reward map with Integer keys 6 to 1, and a themed set of colors, drawables and
 * a requirement string. Each getter builds its object only when its cache field is still null,
 * then returns that cached object on every call. The EventBus-annotated handlers pass events
 * straight to the base class.
 */
package com.zalsatix.aos.ui.zzalzzaly.zzallot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.zalsatix.aos.R;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import slot.GameTheme;
import slot.RewardTier;

import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;

public class ZZallot5Activity extends ZZallotBaseActivity {

    /**
     * The class simple name, "ZZallot5Activity", returned by getGameCode.
     */
    public static final String TAG = ZZallot5Activity.class.getSimpleName();

    /**
     * Returns an explicit Intent carrying code and name under the "intent.param.game.id" and
     * "intent.param.game.name" extra keys.
     */
    public static Intent createIntent(Context context, String code, String name) {
        Intent intent = new Intent(context, ZZallot5Activity.class);
        intent.putExtra("intent.param.game.id", code);
        intent.putExtra("intent.param.game.name", name);

        return intent;
    }

    @Override
    String getGameCode() {
        return TAG;
    }

    /**
     * Cache for getRewardGroups; null until the first call fills it.
     */
    HashMap rewardTiers;

    @Override
    public HashMap getRewardGroups() {
        if (rewardTiers == null) {
            rewardTiers = new HashMap();

            // Keys 6 to 3 each hold two tiers and keys 2 and 1 hold one. The lists come from
            // Arrays.asList, so their size is fixed and add or remove throws
            // UnsupportedOperationException.
            rewardTiers.put(6, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 2),
                    new RewardTier(1, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(5, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 3),
                    new RewardTier(1, true, 5, true, 0, true, 1)
            ));
            rewardTiers.put(4, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 4),
                    new RewardTier(2, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(3, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 6),
                    new RewardTier(3, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(2, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 1)
            ));
            rewardTiers.put(1, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 2)
            ));
        }

        return rewardTiers;
    }

    GameTheme theme5;

    @Override
    GameTheme getSlotTheme() {
        // The theme is assembled once and then returned from the field.
        if (theme5 == null) {
            theme5 = new GameTheme();

            theme5.gameType = 5;
            theme5.cost = 60;

            theme5.mainColor = Color.parseColor("#00C4A6");

            theme5.patternBackgroundRes = R.drawable.zzallot_5_pattern_bg;
            theme5.backgroundColor = Color.parseColor("#e1f6f3");

            theme5.headerBarRes = R.drawable.zzallot_5_header_bar;

            theme5.boxTopRes = R.drawable.zzallot_5_box_top;
            theme5.boxColor = Color.parseColor("#776eee");

            theme5.boxBottomRes = R.drawable.zzallot_5_box_bottom;
            theme5.borderRes = R.drawable.zzallot_5_border;

            // Both the plain and selected button resources point at the same selector drawable.
            theme5.buttonRes = theme5.buttonSelectedRes = R.drawable.zzallot_button_5_on_selector;
            theme5.buttonInactiveRes = R.drawable.zzallot_5_button_inactive;

            // This drawable is shared with the 1 and 10 variants; only the 25 variant uses a
            // different one.
            theme5.ticketExchangeRes = R.drawable.zzallot_1_5_10_ticket_exchange;

            theme5.result1Res = R.drawable.zzallot_5_result_01;
            theme5.result2Res = R.drawable.zzallot_5_result_02;
            theme5.result3Res = R.drawable.zzallot_5_result_03;
            theme5.result4Res = R.drawable.zzallot_5_result_04;
            theme5.result5Res = R.drawable.zzallot_5_result_05;
            theme5.result6Res = R.drawable.zzallot_5_result_06;

            theme5.requirementTextRes = R.string.zzallot_5_requirement;
        }

        return theme5;
    }

    @Override
    @Subscribe
    public void answerMissionGameParticipate(MissionParticipateEvent event) {
        // Just forwards to the base class; the override adds the @Subscribe annotation on this class's
        // method.
        super.answerMissionGameParticipate(event);
    }

    @Override
    @Subscribe
    public void answerMissionGameRanking(MissionRankingEvent event) {
        super.answerMissionGameRanking(event);
    }

    /**
     * Delegates to the base implementation; EventBus calls it on the thread that posted the event.
     */
    @Override
    @Subscribe
    public void answerMissionGameStatus(MissionGameStatusEvent event) {
        super.answerMissionGameStatus(event);
    }
}
