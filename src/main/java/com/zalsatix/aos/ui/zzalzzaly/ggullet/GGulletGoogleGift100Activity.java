/*
 * Configures the shared spinning-pan game for one game type: its tag, a pink theme, a six-grade
 * rotation table and thresholds of one ticket and 900 points. The base class reads these through
 * its abstract hooks, and the theme and table are built lazily and cached on first call. The three
 * event handlers repeat the base methods with @Subscribe so EventBus delivers the mission events
 * to this class once the base onCreate has registered it.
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

public class GGulletGoogleGift100Activity extends GGulletBaseActivity {

	/**
	 * The base class compares this against getGameTag to choose the first-participation dialog and
	 * notice flags for this game.
	 */
	public static final String GAME_TAG = "GGulletGoogleGift100Activity";

	GGulletTheme theme;
	SparseIntArray rotationTable;

	/**
	 * The extra keys must match those onCreate reads, and an empty uid or name makes the screen
	 * finish with an error dialog.
	 */
	public static Intent createIntent(Context context, String uid, String name) {
		Intent intent = new Intent(context, GGulletGoogleGift100Activity.class);
		intent.putExtra("intent.param.game.id", uid);
		intent.putExtra("intent.param.game.name", name);
		return intent;
	}

	@Override
	String getGameTag() {
		return GAME_TAG;
	}

	@Override
	SparseIntArray getRewardGrades() {
		// Each of the six grades maps to a distinct multiple of 60, e.g. grade 2 maps to 0 and
		// grade 1 to 300, so every grade lands on its own pan sector.
		if (rotationTable == null) {
			rotationTable = new SparseIntArray();
			rotationTable.put(1, 300);
			rotationTable.put(2, 0);
			rotationTable.put(3, 240);
			rotationTable.put(4, 180);
			rotationTable.put(5, 60);
			rotationTable.put(6, 120);
		}
		return rotationTable;
	}

	@Override
	GGulletTheme getGgulletTheme() {
		// Built once because onCreate and the result and animation paths each call this many
		// times.
		if (theme == null) {
			theme = new GGulletTheme();

			theme.headerBarImage = R.drawable.ggullet_google_gift_100_header_bar;
			theme.headerBarColor = Color.parseColor("#ffeaeb");
			theme.wrapperColor = Color.parseColor("#ff4081");
			theme.patternBgImage = R.drawable.ggullet_google_gift_100_pattern_bg;
			theme.ticketCountTextColor = Color.parseColor("#ff4081");
			theme.panBgDrawable = R.drawable.google_gift_100_pan_bg;
			theme.panImage = R.drawable.google_gift_100_pan;
			theme.panSpinAnimation = R.drawable.google_gift_100_pan_spin_animation;
			theme.result1 = R.drawable.google_gift_100_result_01;
			theme.result2 = R.drawable.google_gift_100_result_02;
			theme.result3 = R.drawable.google_gift_100_result_03;
			theme.result4 = R.drawable.google_gift_100_result_04;
			theme.result5 = R.drawable.google_gift_100_result_05;
			theme.result6 = R.drawable.google_gift_100_result_06;
			theme.welcomeResult1 = R.drawable.google_gift_100_welcome_result_01;
			theme.welcomeResult2 = R.drawable.google_gift_100_welcome_result_02;
			theme.welcomeResult3 = R.drawable.google_gift_100_welcome_result_03;
			theme.welcomeResult4 = R.drawable.google_gift_100_welcome_result_04;
			theme.welcomeResult5 = R.drawable.google_gift_100_welcome_result_05;
			theme.welcomeResult6 = R.drawable.google_gift_100_welcome_result_06;
			theme.howToGetTicketDrawable = R.drawable.ggullet_googlet_gift_100_how_to_get_ticket;
			theme.welcomeContentImage = R.drawable.google_gift_100_welcome_content;
			theme.resultWelcomeBgColor = Color.parseColor("#ff4081");
			theme.confirmButtonBgColor = Color.parseColor("#ffc9db");
			theme.confirmButtonTextColor = Color.parseColor("#2D2D2D");
		}
		return theme;
	}

	@Override
	boolean hasTickets() {
		// One ticket is enough, e.g. a count of 0 or -1 fails.
		return tickets >= 1;
	}

	@Override
	boolean hasEnoughPoints() {
		// With 899 points the start press shows the not-enough-points dialog, and 900 passes.
		return points >= 900;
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
	public void answerMissionGameStatus(MissionGameStatusEvent statusEntity) {
		super.answerMissionGameStatus(statusEntity);
	}
}
