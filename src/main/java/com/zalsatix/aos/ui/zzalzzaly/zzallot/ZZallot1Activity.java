/*
 * Supplies the per-variant settings that ZZallotBaseActivity asks for: a game code, a reward map
 * from Integer keys 6 to 1 to RewardTier lists, and a GameTheme. Both the map and the theme are
 * created once, when their getter first runs, and are cached in instance fields. createIntent is
 * the static entry point that packs the game code and name into extras. The EventBus handlers only
 * delegate to the base class.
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

public class ZZallot1Activity extends ZZallotBaseActivity {

    /**
     * getGameCode returns this class name, which is separate from the code passed to createIntent;
     * that one travels in an Intent extra.
     */
    public static final String TAG = ZZallot1Activity.class.getSimpleName();

    /**
     * Stores code and name under the literal keys "intent.param.game.id" and
     * "intent.param.game.name"; any reader of these extras must use the same strings.
     */
    public static Intent createIntent(Context context, String code, String name) {
        Intent intent = new Intent(context, ZZallot1Activity.class);
        intent.putExtra("intent.param.game.id", code);
        intent.putExtra("intent.param.game.name", name);

        return intent;
    }

    @Override
    String getGameCode() {
        return TAG;
    }

    /**
     * Null until getRewardGroups first runs; it is a raw map from Integer keys to lists of
     * RewardTier.
     */
    HashMap rewardTiers;

    @Override
    public HashMap getRewardGroups() {
        // Built only once; because the same map object is returned every time, any change a caller
        // makes to it stays for the life of this activity instance.
        if (rewardTiers == null) {
            rewardTiers = new HashMap();

            // Here keys 6 through 2 each map to two tiers and key 1 maps to a single tier.
            rewardTiers.put(6, Arrays.asList(
                    new RewardTier(10, false, 10, false, 5, true, 2),
                    new RewardTier(10, false, 1, true, 0, true, 1)
            ));
            rewardTiers.put(5, Arrays.asList(
                    new RewardTier(10, false, 10, false, 5, true, 3),
                    new RewardTier(10, false, 1, true, 5, true, 1)
            ));
            rewardTiers.put(4, Arrays.asList(
                    new RewardTier(10, false, 10, false, 5, true, 4),
                    new RewardTier(10, false, 1, true, 0, true, 2)
            ));
            rewardTiers.put(3, Arrays.asList(
                    new RewardTier(10, false, 10, false, 5, true, 6),
                    new RewardTier(10, false, 1, true, 0, true, 3)
            ));
            rewardTiers.put(2, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 2),
                    new RewardTier(1, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(1, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 1)
            ));
        }

        return rewardTiers;
    }

    GameTheme theme3;

    @Override
    GameTheme getSlotTheme() {
        if (theme3 == null) {
            // The assignments below run only on this first call, so a changed color or resource
            // shows up in a new activity instance, not in one already running.
            theme3 = new GameTheme();

            theme3.gameType = 1;
            theme3.cost = 6;

            theme3.mainColor = Color.parseColor("#94E3D7");

            theme3.patternBackgroundRes = R.drawable.zzallot_1_pattern_bg;
            theme3.backgroundColor = Color.parseColor("#e1f6f3");

            theme3.headerBarRes = R.drawable.zzallot_1_header_bar;

            theme3.boxTopRes = R.drawable.zzallot_1_box_top;
            theme3.boxColor = Color.parseColor("#564bde");

            theme3.boxBottomRes = R.drawable.zzallot_1_box_bottom;
            theme3.borderRes = R.drawable.zzallot_1_border;

            theme3.buttonRes = theme3.buttonSelectedRes = R.drawable.zzallot_button_1_on_selector;
            theme3.buttonInactiveRes = R.drawable.zzallot_1_button_inactive;

            theme3.ticketExchangeRes = R.drawable.zzallot_1_5_10_ticket_exchange;

            theme3.result1Res = R.drawable.zzallot_1_result_01;
            theme3.result2Res = R.drawable.zzallot_1_result_02;
            theme3.result3Res = R.drawable.zzallot_1_result_03;
            theme3.result4Res = R.drawable.zzallot_1_result_04;
            theme3.result5Res = R.drawable.zzallot_1_result_05;
            theme3.result6Res = R.drawable.zzallot_1_result_06;

            theme3.requirementTextRes = R.string.zzallot_1_requirement;
        }

        return theme3;
    }

    @Override
    @Subscribe
    public void answerMissionGameParticipate(MissionParticipateEvent event) {
        // Just forwards to the base class; the override adds the @Subscribe annotation on this class's
        // method.
        super.answerMissionGameParticipate(event);
    }

    /**
     * Delegates like the participate handler; EventBus with the default thread mode invokes it on
     * the posting thread.
     */
    @Override
    @Subscribe
    public void answerMissionGameRanking(MissionRankingEvent event) {
        super.answerMissionGameRanking(event);
    }

    @Override
    @Subscribe
    public void answerMissionGameStatus(MissionGameStatusEvent event) {
        super.answerMissionGameStatus(event);
    }
}
