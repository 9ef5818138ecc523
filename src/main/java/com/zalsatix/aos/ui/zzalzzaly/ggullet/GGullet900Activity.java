package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.zalsatix.aos.R;

import app.mission.GGulletTheme;

import kd.h_2;

import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionStatusEvent2;

public class GGullet900Activity extends GGulletBaseActivity {
	public static final String TAG = GGullet900Activity.class.getSimpleName();
	SparseIntArray sectorAngles;
	GGulletTheme themeConfig;

	public static Intent createIntent(Context context, String gameId, String gameName) {
		// The extra keys are literals and must match whatever reads them back.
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
		// Built on the first call only and then cached for this activity instance.
		if (sectorAngles == null) {
			sectorAngles = new SparseIntArray();
			// Each grade maps to a distinct multiple of 60 degrees, covering six even sectors. The
			// grade-to-angle order differs from the 600 variant, so the tables are not
			// interchangeable.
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
	GGulletTheme getThemeConfig() {
		// Created once on first use. Unlike the 600 theme, the highlight color differs from the
		// primary color.
		if (themeConfig == null) {
			themeConfig = new GGulletTheme();
			themeConfig.primaryColor = Color.parseColor("#FF725C");
			themeConfig.backgroundColor = Color.parseColor("#FFEAEB");
			themeConfig.accentColor = Color.parseColor("#FFA425");
			themeConfig.headerBarRes = R.drawable.ggullet_900_header_bar;
			themeConfig.patternBgRes = R.drawable.ggullet_900_pattern_bg;
			themeConfig.panBgRes = R.drawable.ggullet_900_pan_bg;
			themeConfig.panRes = R.drawable.ggullet_900_pan;
			themeConfig.panSpinAnimationRes = R.drawable.ggullet_900_pan_spin_animation;
			themeConfig.result01Res = R.drawable.ggullet_900_result_01;
			themeConfig.result02Res = R.drawable.ggullet_900_result_02;
			themeConfig.result03Res = R.drawable.ggullet_900_result_03;
			themeConfig.result04Res = R.drawable.ggullet_900_result_04;
			themeConfig.result05Res = R.drawable.ggullet_900_result_05;
			themeConfig.result06Res = R.drawable.ggullet_900_result_06;
			themeConfig.welcomeResult01Res = R.drawable.ggullet_900_welcome_result_01;
			themeConfig.welcomeResult02Res = R.drawable.ggullet_900_welcome_result_02;
			themeConfig.welcomeResult03Res = R.drawable.ggullet_900_welcome_result_03;
			themeConfig.welcomeResult04Res = R.drawable.ggullet_900_welcome_result_04;
			themeConfig.welcomeResult05Res = R.drawable.ggullet_900_welcome_result_05;
			themeConfig.welcomeResult06Res = R.drawable.ggullet_900_welcome_result_06;
			themeConfig.howToGetTicketRes = R.drawable.ggullet_900_how_to_get_ticket;
			themeConfig.welcomeContentRes = R.drawable.ggullet_900_welcome_content;
			themeConfig.highlightColor = Color.parseColor("#FF6951");
			themeConfig.secondaryHighlightColor = Color.parseColor("#FFA799");
			themeConfig.textColor = Color.parseColor("#2D2D2D");
		}
		return themeConfig;
	}

	@Override
	boolean hasTickets() {
		// Needs at least one ticket; zero or a negative count fails.
		return tickets >= 1;
	}

	@Override
	boolean hasEnoughPoints() {
		// The threshold matches the 900 in the class name: 899 points fails and 900 passes.
		return points >= 900;
	}

	@Override
	@h_2
	public void answerMissionGameParticipate(MissionParticipateEvent event) {
		// Delegates unchanged; the override only carries the annotation onto this class.
		super.answerMissionGameParticipate(event);
	}

	@Override
	@h_2
	public void answerMissionGameRanking(MissionRankingEvent event) {
		super.answerMissionGameRanking(event);
	}

	@Override
	@h_2
	public void answerMissionGameStatus(MissionStatusEvent2 event) {
		super.answerMissionGameStatus(event);
	}
}
