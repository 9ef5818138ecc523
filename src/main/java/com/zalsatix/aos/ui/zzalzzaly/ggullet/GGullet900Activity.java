/*
 * Configures a six-sector wheel game that costs 900 points on top of GGulletBaseActivity. It
 * provides a grade-to-angle table, a themed set of colors and drawables, and the eligibility
 * checks the base class asks for. The table and the theme are each created on first use and cached
 * in fields, so the same objects are returned on every later call. The event handlers keep
 * @Subscribe on this class and forward each event unchanged to the base implementation.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.zalsatix.aos.R;

import app.mission.GGulletTheme;

import org.greenrobot.eventbus.Subscribe;

import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;

public class GGullet900Activity extends GGulletBaseActivity {
	public static final String TAG = GGullet900Activity.class.getSimpleName();
	/**
	 * Cache of the angle table, created inside getRewardGrades and null before its first call.
	 */
	SparseIntArray sectorAngles;
	GGulletTheme themeConfig;

	/**
	 * Same extra keys as the 600-point game, so the same reader code can handle both Intents.
	 */
	public static Intent createIntent(Context context, String gameId, String gameName) {
		Intent i = new Intent(context, GGullet900Activity.class);
		i.putExtra("intent.param.game.id", gameId);
		i.putExtra("intent.param.game.name", gameName);
		return i;
	}

	@Override
	String getGameTag() {
		return TAG;
	}

	@Override
	SparseIntArray getRewardGrades() {
		// Uses the same six 60-degree angles as the 600 game but in a different order: grade 2
		// sits at 0 and grade 6 at 120, so each game's table must match its own wheel image.
		if (sectorAngles == null) {
			sectorAngles = new SparseIntArray();
			sectorAngles.put(1, 300);
			sectorAngles.put(2, 0);
			sectorAngles.put(3, 240);
			sectorAngles.put(4, 180);
			sectorAngles.put(5, 60);
			sectorAngles.put(6, 120);
		}
		return sectorAngles;
	}

	@Override
	GGulletTheme getGgulletTheme() {
		// Every color is an opaque #RRGGBB value passed through Color.parseColor. Each drawable
		// reference points to a 900-specific resource, so a missing resource shows up when the
		// code is compiled.
		if (themeConfig == null) {
			themeConfig = new GGulletTheme();
			themeConfig.wrapperColor = Color.parseColor("#FF725C");
			themeConfig.headerBarColor = Color.parseColor("#FFEAEB");
			themeConfig.ticketCountTextColor = Color.parseColor("#FFA425");
			themeConfig.headerBarImage = R.drawable.ggullet_900_header_bar;
			themeConfig.patternBgImage = R.drawable.ggullet_900_pattern_bg;
			themeConfig.panBgDrawable = R.drawable.ggullet_900_pan_bg;
			themeConfig.panImage = R.drawable.ggullet_900_pan;
			themeConfig.panSpinAnimation = R.drawable.ggullet_900_pan_spin_animation;
			themeConfig.result1 = R.drawable.ggullet_900_result_01;
			themeConfig.result2 = R.drawable.ggullet_900_result_02;
			themeConfig.result3 = R.drawable.ggullet_900_result_03;
			themeConfig.result4 = R.drawable.ggullet_900_result_04;
			themeConfig.result5 = R.drawable.ggullet_900_result_05;
			themeConfig.result6 = R.drawable.ggullet_900_result_06;
			themeConfig.welcomeResult1 = R.drawable.ggullet_900_welcome_result_01;
			themeConfig.welcomeResult2 = R.drawable.ggullet_900_welcome_result_02;
			themeConfig.welcomeResult3 = R.drawable.ggullet_900_welcome_result_03;
			themeConfig.welcomeResult4 = R.drawable.ggullet_900_welcome_result_04;
			themeConfig.welcomeResult5 = R.drawable.ggullet_900_welcome_result_05;
			themeConfig.welcomeResult6 = R.drawable.ggullet_900_welcome_result_06;
			themeConfig.howToGetTicketDrawable = R.drawable.ggullet_900_how_to_get_ticket;
			themeConfig.welcomeContentImage = R.drawable.ggullet_900_welcome_content;
			themeConfig.resultWelcomeBgColor = Color.parseColor("#FF6951");
			themeConfig.confirmButtonBgColor = Color.parseColor("#FFA799");
			themeConfig.confirmButtonTextColor = Color.parseColor("#2D2D2D");
		}
		return themeConfig;
	}

	@Override
	boolean hasTickets() {
		// True for one ticket or more; zero fails.
		return tickets >= 1;
	}

	@Override
	boolean hasEnoughPoints() {
		// The check is inclusive at 900: 900 points pass and 899 points fail.
		return points >= 900;
	}

	/**
	 * Each override only calls super, so any change to event handling belongs in the base class.
	 */
	@Override
	@Subscribe
	public void answerMissionGameParticipate(MissionParticipateEvent event) {
		super.answerMissionGameParticipate(event);
	}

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
