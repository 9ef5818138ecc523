/*
 * Supplies NormalRouletteBaseActivity with the fixed setup for one roulette variant: its game-type
 * tag, a wheel angle for each of twelve sector keys, theme colours and drawables, sector
 * backgrounds and result images, and the thresholds for having enough tickets or points. The base
 * class calls these overrides. The angle map and the theme are built on first request and cached
 * in fields, while the background and image maps are rebuilt on every call. The keys 1 to 12 mean
 * the same sector in all three maps.
 */
package com.zalsatix.aos.ui.zzalzzaly.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import app.mission.GGulletTheme;

import org.greenrobot.eventbus.Subscribe;

import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;
import event.NormalTicketEndingAdsEvent;

public class NormalToHoneyTicketActivity extends NormalRouletteBaseActivity
{
    /**
     * Returned by getGameType, so the class's simple name is also the game-type string the base
     * class receives.
     */
    public static final String TAG = "NormalToHoneyTicketActivity";

    /**
     * Null until getThemeColors first runs, then reused for the activity's lifetime.
     */
    GGulletTheme panTheme;
    /**
     * Null until getRewardAngles first runs; it maps each sector key to a wheel angle in degrees.
     */
    SparseIntArray sectorAngles;

    /**
     * Puts the game id and title under two string extra keys, then swaps the default transition
     * for the app's slide-enter pair; Android applies overridePendingTransition only when it
     * follows startActivity.
     */
    public static void start ( Activity activity, String gameId, String title )
    {
        Intent intent = new Intent(activity, NormalToHoneyTicketActivity.class);
        intent.putExtra ( "intent.param.game.id", gameId );
        intent.putExtra ( "intent.param.game.name", title );
        activity.startActivity ( intent );
        activity.overridePendingTransition ( AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second );
    }

    @Override
    String getGameType()
    {
        return TAG;
    }

    @Override
    SparseIntArray getRewardAngles()
    {
        // The twelve values are each a distinct multiple of 30 from 0 to 330, so every 30-degree
        // slice belongs to exactly one key. Keys 1 and 2, the gold sectors with result image 0,
        // sit at 300 and 120 degrees, which puts them opposite each other.
        if ( sectorAngles == null )
        {
            sectorAngles = new SparseIntArray ( );
            sectorAngles.put (  1, 300 );

            sectorAngles.put (  2, 120 );

            sectorAngles.put (  3, 0 );
            sectorAngles.put (  4, 30 );
            sectorAngles.put (  5, 60 );
            sectorAngles.put (  6, 90 );

            sectorAngles.put (  7, 150 );
            sectorAngles.put (  8, 180 );
            sectorAngles.put (  9, 210 );

            sectorAngles.put ( 10, 240 );
            sectorAngles.put ( 11, 270 );
            sectorAngles.put ( 12, 330 );
        }

        return sectorAngles;
    }

    @Override
    GGulletTheme getThemeColors()
    {
        if ( panTheme == null )
        {
            panTheme = new GGulletTheme();

            panTheme.wrapperColor = Color.parseColor("#b8e986");
            panTheme.headerBarColor = Color.parseColor("#e8ffd1");

            panTheme.ticketCountTextColor = Color.parseColor("#8e8d9c");

            panTheme.headerBarImage = R.drawable.normal_to_honey_header_bar;
            panTheme.patternBgImage = R.drawable.bg_normal_to_honey;
            panTheme.panBgDrawable = R.drawable.bg_pan_normal_to_honey;
            panTheme.panImage = R.drawable.normal_to_honey_pan;
            panTheme.panSpinAnimation = R.drawable.normal_to_honey_pan_spin_animation;
            panTheme.welcomeContentImage = R.drawable.normal_to_honey_welcome_content;
        }

        return panTheme;
    }

    @Override
    boolean hasEnoughTicket()
    {
        // userTicketCount is inherited; this variant needs at least 3, so a count of 2 returns
        // false.
        return userTicketCount >= 3;
    }

    @Override
    boolean hasEnoughZzal()
    {
        // userPoint is inherited; at least 4 is required.
        return userPoint >= 4;
    }


    @Override
    SparseIntArray getSectorBackgrounds ( )
    {
        // Keys 1 and 2 get light_gold and keys 3 to 12 get light_teal_three, the same split
        // getSectorImages uses.
        SparseIntArray array = new SparseIntArray ( );
        array.put ( 1, R.color.light_gold );

        array.put ( 2, R.color.light_gold );

        array.put ( 3, R.color.light_teal_three );
        array.put ( 4, R.color.light_teal_three );
        array.put ( 5, R.color.light_teal_three );
        array.put ( 6, R.color.light_teal_three );
        array.put ( 7, R.color.light_teal_three );
        array.put ( 8, R.color.light_teal_three );
        array.put ( 9, R.color.light_teal_three );
        array.put (10, R.color.light_teal_three );
        array.put (11, R.color.light_teal_three );
        array.put (12, R.color.light_teal_three );

        return array;
    }

    @Override
    SparseIntArray getSectorImages ( )
    {
        SparseIntArray array = new SparseIntArray ( );
        array.put (  1, R.drawable.normal_to_honey_result_0);

        array.put (  2, R.drawable.normal_to_honey_result_0);

        array.put (  3, R.drawable.normal_to_honey_result_1);
        array.put (  4, R.drawable.normal_to_honey_result_1);
        array.put (  5, R.drawable.normal_to_honey_result_1);
        array.put (  6, R.drawable.normal_to_honey_result_1);
        array.put (  7, R.drawable.normal_to_honey_result_1);
        array.put (  8, R.drawable.normal_to_honey_result_1);
        array.put (  9, R.drawable.normal_to_honey_result_1);
        array.put ( 10, R.drawable.normal_to_honey_result_1);
        array.put ( 11, R.drawable.normal_to_honey_result_1);
        array.put ( 12, R.drawable.normal_to_honey_result_1);

        return array;
    }

    @Override
    @Subscribe
    public void answerMissionGameStatus ( MissionGameStatusEvent event )
    {
        super.answerMissionGameStatus ( event );
    }

    @Override
    @Subscribe
    public void answerNormalTicketEndingAdsEvent ( NormalTicketEndingAdsEvent event )
    {
        super.answerNormalTicketEndingAdsEvent ( event );
    }


    @Override
    @Subscribe
    public void answerMissionGameParticipate ( MissionParticipateEvent event )
    {
        super.answerMissionGameParticipate ( event );
    }

    @Override
    @Subscribe
    public void answerMissionGameRanking ( MissionRankingEvent event )
    {
        super.answerMissionGameRanking ( event );
    }
}
