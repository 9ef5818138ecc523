/*
 * Static helpers for the mission screens: vibration and sound feedback gated by the do-not-disturb
 * preference, a spin angle for a reward wheel, and network requests through MissionApi. Each
 * request callback posts its result to the default EventBus. Success and failure use the same
 * event type, with the response or the error slot left null, so screens get results only while
 * registered as subscribers.
 */
package app.mission;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Vibrator;
import android.util.SparseIntArray;
import android.view.animation.DecelerateInterpolator;

import app.api.MissionApi;
import app.core.SoundPlayer;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.GameStatusResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import event.GameListEvent;
import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;
import prefs.AppPreferences;

public abstract class MissionHelper {

	public static void playTadaEffect(Context context) {
		// With do-not-disturb on, neither the vibration nor the sound happens.
		boolean isDndOn = AppPreferences.getInstance(context).isDndOn();
		if (!isDndOn) {
			// vibration
			try {
				// A 250 ms vibration; any exception from the vibrator is caught and printed so the
				// sound step still runs.
				Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				if (v != null) {
					v.vibrate(250);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// sound
			SoundPlayer.getInstance(context).loadSound(R.raw.tada);
		}
	}

	public static void playButtonFeedback(Context context) {
		boolean isDndOn = AppPreferences.getInstance(context).isDndOn();
		if (!isDndOn) {
			// vibration
			try {
				Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				if (v != null) {
					v.vibrate(250);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// sound
			SoundPlayer.getInstance(context).loadSound(R.raw.skill_effect_button_1);
		}
	}

	/**
	 * Behaves exactly like playButtonFeedback, with the same vibration length and the same raw
	 * sound resource.
	 */
	public static void playAltButtonFeedback(Context context) {
		boolean isDndOn = AppPreferences.getInstance(context).isDndOn();
		if (!isDndOn) {
			// vibration
			try {
				Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				if (v != null) {
					v.vibrate(250);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// sound
			SoundPlayer.getInstance(context).loadSound(R.raw.skill_effect_button_1);
		}
	}

	public static TimeInterpolator createDecelerateInterpolator() {
		return new DecelerateInterpolator();
	}

	public static void requestRankings(final String gameId) {
		MissionApi.getGameRanking(gameId, 0, 100, new ConveyResponse<RankingResponse>() {
			@Override
			public void onSuccess(RankingResponse response) {
				EventBus.getDefault().post(new MissionRankingEvent(gameId, response.rankings));
			}

			@Override
			public void onFailure(ConveyFailureEntity error) {
			    // Failure posts the same event with null rankings, so subscribers must handle
			    // null.
			    EventBus.getDefault().post(new MissionRankingEvent(gameId, null));
			}
		});
	}

	public static void requestGameStatus(final String gameId) {
		MissionApi.getGame(gameId, new ConveyResponse<GameStatusResponse>() {
			@Override
			public void onSuccess(GameStatusResponse response) {
				EventBus.getDefault().post(new MissionGameStatusEvent(gameId, response, null));
			}

			@Override
			public void onFailure(ConveyFailureEntity error) {
				EventBus.getDefault().post(new MissionGameStatusEvent(gameId, null, error));
			}
		});
	}

	public static void requestGameList(final String eventId) {
		// eventId is not sent to the API; it is only echoed into GameListEvent so subscribers can
		// match the reply.
		MissionApi.getGames(5, new ConveyResponse<GameListResponse>() {
			@Override
			public void onSuccess(GameListResponse response) {
				EventBus.getDefault().post(new GameListEvent(eventId, response.GameList, null));
			}

			@Override
			public void onFailure(ConveyFailureEntity error) {
				EventBus.getDefault().post(new GameListEvent(eventId, null, error));
			}
		});
	}

	public static float computeRotation(SparseIntArray wheelDegrees, int rewardId) {
		Random random = new Random();
		// nextInt(3) + 2 gives 2 to 4 full turns, then 360 minus the reward's stored angle: an
		// angle of 90 with 3 turns gives 1080 + 270 = 1350. A rewardId missing from the array
		// reads as 0 and adds a whole 360.
		return (random.nextInt(3) + 2) * 360.0f + (360 - wheelDegrees.get(rewardId));
	}

	public static void requestOfficialInfo(final String memberId, final String gameId) {
		// Sends a participation request for memberId and gameId; the resulting
		// MissionParticipateEvent is keyed by memberId, not gameId.
		MissionApi.participateGame(memberId, gameId, new ConveyResponse<RewardAnimationResponse>() {
			@Override
			public void onSuccess(RewardAnimationResponse response) {
				EventBus.getDefault().post(new MissionParticipateEvent(memberId, response, null));
			}

			@Override
			public void onFailure(ConveyFailureEntity error) {
				EventBus.getDefault().post(new MissionParticipateEvent(memberId, null, error));
			}
		});
	}
}
