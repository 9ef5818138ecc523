/*
 * Supplies the NormalRouletteBaseActivity hooks for the roulette variant that the main list opens
 * through start() when the landing code is 103502 or a game entry resolves to that type. It
 * provides the type tag, the wheel angle for each item, theme colors and images, the ticket and
 * point checks, and the color and image for each sector. The angle map and theme are created on
 * the first request and kept in fields, while the sector maps are rebuilt on every call. The event
 * handlers only forward to the base class.
 */
package com.zalsatix.aos.ui.zzalzzaly.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Pair;
import android.util.SparseIntArray;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import app.mission.GGulletTheme;

import org.greenrobot.eventbus.Subscribe;

import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;
import event.NormalTicketEndingAdsEvent;

public class NormalTo100ZzalActivity extends NormalRouletteBaseActivity {
    public static final String TAG = "NormalTo100ZzalActivity";

    /**
     * Theme cache, null until getThemeColors first builds it.
     */
    GGulletTheme themeConfig;
    /**
     * Map from item id to angle, built once by getRewardAngles and then reused.
     */
    SparseIntArray wheelAngles;

    /**
     * 화면을 시작한다.
     */
    public static void start(Activity activity, String _gameId, String _gameName) {
        // The game id and name are passed as extras, so the opened screen knows which game entry
        // was chosen.
        Intent intent = new Intent(activity, NormalTo100ZzalActivity.class);
        intent.putExtra("intent.param.game.id", _gameId);
        intent.putExtra("intent.param.game.name", _gameName);

        activity.startActivity(intent);

        // The transition is overridden immediately after startActivity, so the slide-in applies to
        // this launch.
        Pair<Integer, Integer> _transitionPair = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(_transitionPair.first, _transitionPair.second);
    }

    @Override
    String getGameType() {
        // Returns this class's TAG as its type string.
        return TAG;
    }

    @Override
    SparseIntArray getRewardAngles() {
        // 아이템 id 별 룰렛 각도
        if (wheelAngles == null) {
            // The twelve values are distinct multiples of 30 that fill the circle, one 30-degree
            // slice per item: item 3 at 0, item 2 at 120, item 12 at 330. Ids missing from the map
            // read as 0 from SparseIntArray.get, the same as item 3.
            wheelAngles = new SparseIntArray();
            wheelAngles.put(1, 300);
            wheelAngles.put(2, 120);
            wheelAngles.put(3, 0);
            wheelAngles.put(4, 30);
            wheelAngles.put(5, 60);
            wheelAngles.put(6, 90);
            wheelAngles.put(7, 150);
            wheelAngles.put(8, 180);
            wheelAngles.put(9, 210);
            wheelAngles.put(10, 240);
            wheelAngles.put(11, 270);
            wheelAngles.put(12, 330);
        }
        return wheelAngles;
    }

    @Override
    GGulletTheme getThemeColors() {
        if (themeConfig == null) {
            // Hex colors are parsed once and then cached. The pan background drawable is shared
            // with the 100000 ZZAL variant.
            themeConfig = new GGulletTheme();
            themeConfig.wrapperColor = Color.parseColor("#33cb6d");
            themeConfig.headerBarColor = Color.parseColor("#d1ffd1");
            themeConfig.ticketCountTextColor = Color.parseColor("#8e8d9c");
            themeConfig.headerBarImage = R.drawable.normal_to_100z_header_bar;
            themeConfig.patternBgImage = R.drawable.bg_normal_to_100z;
            themeConfig.panBgDrawable = R.drawable.bg_pan_normal_to_honey;
            themeConfig.panImage = R.drawable.normal_to_100z_pan;
            themeConfig.panSpinAnimation = R.drawable.normal_to_100z_pan_spin_animation;
            themeConfig.welcomeContentImage = R.drawable.normal_to_100z_welcome_content;
        }
        return themeConfig;
    }

    /**
     * This variant needs three tickets: a userTicketCount of 2 gives false, and 3 gives true.
     */
    @Override
    boolean hasEnoughTicket() {
        // 티켓 충분 여부
        return userTicketCount >= 3;
    }

    /**
     * It also needs at least 4 points: a userPoint of 3 fails and 4 passes.
     */
    @Override
    boolean hasEnoughZzal() {
        // 짤 충분 여부
        return userPoint >= 4;
    }

    @Override
    SparseIntArray getSectorBackgrounds() {
        // Built anew on every call. Items 1 and 2 get the gold color and items 3 to 12 get teal,
        // in step with the image map below, where items 1 and 2 use result_0.
        SparseIntArray _backgrounds = new SparseIntArray();
        _backgrounds.put(1, R.color.light_gold);
        _backgrounds.put(2, R.color.light_gold);

        _backgrounds.put(3, R.color.light_teal_three);
        _backgrounds.put(4, R.color.light_teal_three);
        _backgrounds.put(5, R.color.light_teal_three);
        _backgrounds.put(6, R.color.light_teal_three);
        _backgrounds.put(7, R.color.light_teal_three);
        _backgrounds.put(8, R.color.light_teal_three);
        _backgrounds.put(9, R.color.light_teal_three);
        _backgrounds.put(10, R.color.light_teal_three);
        _backgrounds.put(11, R.color.light_teal_three);
        _backgrounds.put(12, R.color.light_teal_three);

        return _backgrounds;
    }

    @Override
    SparseIntArray getSectorImages() {
        SparseIntArray _images = new SparseIntArray();
        _images.put(1, R.drawable.normal_to_100z_result_0);
        _images.put(2, R.drawable.normal_to_100z_result_0);
        _images.put(3, R.drawable.normal_to_100z_result_1);
        _images.put(4, R.drawable.normal_to_100z_result_1);
        _images.put(5, R.drawable.normal_to_100z_result_1);
        _images.put(6, R.drawable.normal_to_100z_result_1);
        _images.put(7, R.drawable.normal_to_100z_result_1);
        _images.put(8, R.drawable.normal_to_100z_result_1);
        _images.put(9, R.drawable.normal_to_100z_result_1);
        _images.put(10, R.drawable.normal_to_100z_result_1);
        _images.put(11, R.drawable.normal_to_100z_result_1);
        _images.put(12, R.drawable.normal_to_100z_result_1);
        return _images;
    }

    @Subscribe
    @Override
    public void answerNormalTicketEndingAdsEvent(NormalTicketEndingAdsEvent event) {
        super.answerNormalTicketEndingAdsEvent(event);
    }

    @Subscribe
    @Override
    public void answerMissionGameParticipate(MissionParticipateEvent event) {
        super.answerMissionGameParticipate(event);
    }

    @Subscribe
    @Override
    public void answerMissionGameStatus(MissionGameStatusEvent event) {
        super.answerMissionGameStatus(event);
    }

    @Subscribe
    @Override
    public void answerMissionGameRanking(MissionRankingEvent event) {
        super.answerMissionGameRanking(event);
    }
}
