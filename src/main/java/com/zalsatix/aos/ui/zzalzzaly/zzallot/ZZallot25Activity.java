/*
 * Binds this variant's fixed data to ZZallotBaseActivity. It supplies a launch Intent, the class
 * name as game code, a reward map keyed 6 to 1, and a GameTheme with its own colors and drawables.
 * The map and the theme are created lazily on the first getter call and cached, so every later
 * call returns that same object. Incoming mission events are forwarded unchanged to the base
 * handlers.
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

public class ZZallot25Activity extends ZZallotBaseActivity {

    /**
     * Evaluates to "ZZallot25Activity"; getGameCode returns it as is.
     */
    public static final String TAG = ZZallot25Activity.class.getSimpleName();

    public static Intent createIntent(Context context, String code, String name) {
        Intent intent = new Intent(context, ZZallot25Activity.class);
        intent.putExtra("intent.param.game.id", code);
        intent.putExtra("intent.param.game.name", name);

        return intent;
    }

    @Override
    String getGameCode() {
        return TAG;
    }

    /**
     * Stays null until the first getRewardGroups call fills and keeps it.
     */
    HashMap rewardTiers;

    @Override
    public HashMap getRewardGroups() {
        if (rewardTiers == null) {
            rewardTiers = new HashMap();

            // Every tier in this table passes true as its second, fourth and sixth arguments; keys
            // 4, 2 and 1 each add a second tier.
            rewardTiers.put(6, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 1)
            ));
            rewardTiers.put(5, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 2)
            ));
            rewardTiers.put(4, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 3),
                    new RewardTier(11, true, 11, true, 11, true, 1)
            ));
            rewardTiers.put(3, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 4)
            ));
            rewardTiers.put(2, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 5),
                    new RewardTier(12, true, 12, true, 12, true, 1)
            ));
            rewardTiers.put(1, Arrays.asList(
                    new RewardTier(10, true, 10, true, 10, true, 10),
                    new RewardTier(12, true, 12, true, 12, true, 2)
            ));
        }

        return rewardTiers;
    }

    GameTheme theme4;

    @Override
    GameTheme getSlotTheme() {
        // Lazily created. Each field below is set only on this first pass, then the cached theme
        // is reused.
        if (theme4 == null) {
            theme4 = new GameTheme();

            theme4.gameType = 25;
            theme4.cost = 700;

            // Parsed with Color.parseColor, which throws IllegalArgumentException if the string is
            // not a valid color.
            theme4.mainColor = Color.parseColor("#564BDE");

            theme4.patternBackgroundRes = R.drawable.zzallot_25_pattern_bg;
            theme4.backgroundColor = Color.parseColor("#eaeaff");

            theme4.headerBarRes = R.drawable.zzallot_25_header_bar;

            theme4.boxTopRes = R.drawable.zzallot_25_box_top;
            theme4.boxColor = Color.parseColor("#00c4a6");

            theme4.boxBottomRes = R.drawable.zzallot_25_box_bottom;
            theme4.borderRes = R.drawable.zzallot_25_border;

            // Chained assignment: the normal and selected button fields both get the same selector
            // drawable.
            theme4.buttonRes = theme4.buttonSelectedRes = R.drawable.zzallot_button_25_on_selector;
            theme4.buttonInactiveRes = R.drawable.zzallot_25_button_inactive;

            // The 1, 5 and 10 variants share one ticket exchange drawable, but this variant sets
            // its own.
            theme4.ticketExchangeRes = R.drawable.zzallot_25_ticket_exchange;

            theme4.result1Res = R.drawable.zzallot_25_result_01;
            theme4.result2Res = R.drawable.zzallot_25_result_02;
            theme4.result3Res = R.drawable.zzallot_25_result_03;
            theme4.result4Res = R.drawable.zzallot_25_result_04;
            theme4.result5Res = R.drawable.zzallot_25_result_05;
            theme4.result6Res = R.drawable.zzallot_25_result_06;

            theme4.requirementTextRes = R.string.zzallot_25_requirement;
        }

        return theme4;
    }

    @Override
    @Subscribe
    public void answerMissionGameParticipate(MissionParticipateEvent event) {
        // Only forwards to the base class; the override adds the @Subscribe annotation on this class's
        // method.
        super.answerMissionGameParticipate(event);
    }

    /**
     * Forwards to the base class, as the participate handler does.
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
