/*
 * Configures one game variant on top of ZZallotBaseActivity. It provides a launch Intent builder,
 * a game code, a reward table keyed 6 down to 1, and a theme of colors, drawables and a
 * requirement string. getRewardGroups and getSlotTheme each build their object on the first call
 * and keep it in a field, so later calls get the same instance. The three EventBus handlers add no
 * logic and hand each event to the base class.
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

public class ZZallot10Activity extends ZZallotBaseActivity {

    /**
     * Holds the simple class name "ZZallot10Activity", which getGameCode returns, so renaming the
     * class changes the game code.
     */
    public static final String TAG = ZZallot10Activity.class.getSimpleName();

    public static Intent createIntent(Context context, String code, String name) {
        Intent intent = new Intent(context, ZZallot10Activity.class);
        intent.putExtra("intent.param.game.id", code);
        intent.putExtra("intent.param.game.name", name);

        return intent;
    }

    @Override
    String getGameCode() {
        return TAG;
    }

    HashMap rewardTiers;

    @Override
    public HashMap getRewardGroups() {
        if (rewardTiers == null) {
            rewardTiers = new HashMap();

            // Keys are autoboxed Integers, so a lookup must pass an Integer rather than a Long.
            // Each list comes from Arrays.asList and is fixed-size, so adding a tier to it later
            // throws UnsupportedOperationException.
            rewardTiers.put(6, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 4),
                    new RewardTier(2, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(5, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 6),
                    new RewardTier(3, true, 0, true, 0, true, 1)
            ));
            rewardTiers.put(4, Arrays.asList(
                    new RewardTier(10, false, 5, true, 0, true, 8),
                    new RewardTier(2, true, 0, true, 0, true, 2)
            ));
            rewardTiers.put(3, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 1)
            ));
            rewardTiers.put(2, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 2)
            ));
            rewardTiers.put(1, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 3),
                    new RewardTier(11, true, 11, true, 11, true, 1)
            ));
        }

        return rewardTiers;
    }

    GameTheme theme2;

    @Override
    GameTheme getSlotTheme() {
        if (theme2 == null) {
            theme2 = new GameTheme();

            theme2.gameType = 10;
            theme2.cost = 110;

            // Color.parseColor turns "#RRGGBB" into an opaque ARGB int and throws
            // IllegalArgumentException on a malformed string, so a typo here fails on the first
            // theme access.
            theme2.mainColor = Color.parseColor("#0B9EE0");

            theme2.patternBackgroundRes = R.drawable.zzallot_10_pattern_bg;
            theme2.backgroundColor = Color.parseColor("#ccefff");

            theme2.headerBarRes = R.drawable.zzallot_10_header_bar;

            theme2.boxTopRes = R.drawable.zzallot_10_box_top;
            theme2.boxColor = Color.parseColor("#306dc2");

            theme2.boxBottomRes = R.drawable.zzallot_10_box_bottom;
            theme2.borderRes = R.drawable.zzallot_10_border;

            // The chained assignment gives the normal and selected button states the same selector
            // drawable.
            theme2.buttonRes = theme2.buttonSelectedRes = R.drawable.zzallot_button_10_on_selector;
            theme2.buttonInactiveRes = R.drawable.zzallot_10_button_inactive;

            // This ticket exchange drawable is shared with the 1 and 5 variants.
            theme2.ticketExchangeRes = R.drawable.zzallot_1_5_10_ticket_exchange;

            theme2.result1Res = R.drawable.zzallot_10_result_01;
            theme2.result2Res = R.drawable.zzallot_10_result_02;
            theme2.result3Res = R.drawable.zzallot_10_result_03;
            theme2.result4Res = R.drawable.zzallot_10_result_04;
            theme2.result5Res = R.drawable.zzallot_10_result_05;
            theme2.result6Res = R.drawable.zzallot_10_result_06;

            theme2.requirementTextRes = R.string.zzallot_10_requirement;
        }

        return theme2;
    }

    @Override
    @Subscribe
    public void answerMissionGameParticipate(MissionParticipateEvent event) {
        // Only forwards to the base class; the override adds the @Subscribe annotation on this class's
        // method.
        super.answerMissionGameParticipate(event);
    }

    /**
     * Same pass-through as the participate handler. With no threadMode given, EventBus calls it on
     * whichever thread posts the event.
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
