/*
 * Configures a six-sector wheel game that costs 600 points by filling in hooks of
 * GGulletBaseActivity. It supplies a per-grade angle table, a theme of colors and drawables, and
 * the ticket and point checks. Both the angle table and the theme are built lazily on first
 * request and then kept in fields, so every later call gets the same instance. The three event
 * handlers only pass through to the base class while carrying the @Subscribe annotation on this
 * class.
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

public class GGullet600Activity extends GGulletBaseActivity {
	public static final String TAG = GGullet600Activity.class.getSimpleName();
	/**
	 * Filled and cached by getRewardGrades; stays null until its first call.
	 */
	SparseIntArray sectorAngles;
	GGulletTheme themeConfig;

	/**
	 * Both extras use fixed string keys, so any reader of this Intent must use exactly
	 * "intent.param.game.id" and "intent.param.game.name".
	 */
	public static Intent createIntent(Context context, String gameId, String gameName) {
		Intent i = new Intent(context, GGullet600Activity.class);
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
		// Maps grade keys 1 to 6 to distinct multiples of 60 degrees, so each grade gets its own
		// 60-degree sector. For example, grade 3 maps to 0 and grade 1 maps to 300. The table is
		// filled only on the first call and is returned unchanged afterwards.
		if (sectorAngles == null) {
			sectorAngles = new SparseIntArray();
			sectorAngles.put(1, 300);
			sectorAngles.put(2, 120);
			sectorAngles.put(3, 0);
			sectorAngles.put(4, 180);
			sectorAngles.put(5, 60);
			sectorAngles.put(6, 240);
		}
		return sectorAngles;
	}

	@Override
	GGulletTheme getGgulletTheme() {
		// Color.parseColor turns each six-digit hex string into a fully opaque ARGB int and throws
		// IllegalArgumentException if the string is malformed, so an edit to a color string can
		// crash this method on its first call.
		if (themeConfig == null) {
			themeConfig = new GGulletTheme();
			themeConfig.wrapperColor = Color.parseColor("#FF9854");
			themeConfig.headerBarColor = Color.parseColor("#F7E6D6");
			themeConfig.ticketCountTextColor = Color.parseColor("#FFA425");
			themeConfig.headerBarImage = R.drawable.ggullet_600_header_bar;
			themeConfig.patternBgImage = R.drawable.ggullet_600_pattern_bg;
			themeConfig.panBgDrawable = R.drawable.ggullet_600_pan_bg;
			themeConfig.panImage = R.drawable.ggullet_600_pan;
			themeConfig.panSpinAnimation = R.drawable.ggullet_600_pan_spin_animation;
			themeConfig.result1 = R.drawable.ggullet_600_result_01;
			themeConfig.result2 = R.drawable.ggullet_600_result_02;
			themeConfig.result3 = R.drawable.ggullet_600_result_03;
			themeConfig.result4 = R.drawable.ggullet_600_result_04;
			themeConfig.result5 = R.drawable.ggullet_600_result_05;
			themeConfig.result6 = R.drawable.ggullet_600_result_06;
			themeConfig.welcomeResult1 = R.drawable.ggullet_600_welcome_result_01;
			themeConfig.welcomeResult2 = R.drawable.ggullet_600_welcome_result_02;
			themeConfig.welcomeResult3 = R.drawable.ggullet_600_welcome_result_03;
			themeConfig.welcomeResult4 = R.drawable.ggullet_600_welcome_result_04;
			themeConfig.welcomeResult5 = R.drawable.ggullet_600_welcome_result_05;
			themeConfig.welcomeResult6 = R.drawable.ggullet_600_welcome_result_06;
			themeConfig.howToGetTicketDrawable = R.drawable.ggullet_600_how_to_get_ticket;
			themeConfig.welcomeContentImage = R.drawable.ggullet_600_welcome_content;
			themeConfig.resultWelcomeBgColor = Color.parseColor("#FF9854");
			themeConfig.confirmButtonBgColor = Color.parseColor("#FFD0B1");
			themeConfig.confirmButtonTextColor = Color.parseColor("#2D2D2D");
		}
		return themeConfig;
	}

	@Override
	boolean hasTickets() {
		// A count of zero or less means the player cannot play.
		return tickets >= 1;
	}

	@Override
	boolean hasEnoughPoints() {
		// The boundary is inclusive: 600 points pass and 599 points fail.
		return points >= 600;
	}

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
