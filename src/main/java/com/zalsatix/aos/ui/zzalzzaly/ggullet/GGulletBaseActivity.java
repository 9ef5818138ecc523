/*
 * Hosts a themed spinning-pan game screen whose subclasses supply the theme, the grade-to-rotation
 * table, the game tag and the ticket and point thresholds. A press of the start button checks
 * resources, may show a one-time dialog for the game, then starts the spin. A press of stop sends
 * the participation request, and answerMissionGameParticipate turns the outcome into a rotation
 * that settles before the result overlay appears. The view models feed `points` and `tickets`,
 * status events set `canParticipate`, and the flags `isSpinning` and `isParticipating` gate the
 * back key, the start button and the points label while a round runs.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.aos.ui.mission.MissionMainActivity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.core.InAppReviewHelper;
import app.error.ErrorHelper;
import app.mission.GGulletTheme;
import app.mission.MissionHelper;
import app.mission.MissionListAdapter;
import app.ui.binding.GgulletContentBinding;
import paging.CustomToast;

import event.CouponUsedEvent;
import org.greenrobot.eventbus.EventBus;
import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;

import viewmodel.ConvenienceStoreViewModel;
import viewmodel.TicketViewModel;

import state.PointsState;
import state.TicketCountState;

import java.util.HashMap;
import java.util.Locale;

public abstract class GGulletBaseActivity extends AppBaseActivity implements View.OnClickListener {

	/**
	 * Inflated first in onCreate and used by every other method, so it must be set before any
	 * event or click arrives.
	 */
	private GgulletContentBinding binding;
	private ConvenienceStoreViewModel pointsViewModel;
	private TicketViewModel ticketViewModel;

	/**
	 * Kept current by updatePoints and read by the subclass's hasEnoughPoints, so the start check
	 * sees the latest observed value.
	 */
	public int points = 0;
	/**
	 * Set by updateTickets and also by answerMissionGameStatus, which reads it from settings, so
	 * whichever runs last wins.
	 */
	public int tickets = 0;
	protected String gameId;
	protected String gameName;
	protected boolean isSpinning = false;
	/**
	 * Set only by answerMissionGameStatus, and every observer update reapplies it to the start
	 * button's enabled state.
	 */
	protected boolean canParticipate;
	/**
	 * True from the stop press until a failure or the end of the reward animation, and it keeps
	 * updatePoints from changing the label mid-round.
	 */
	private boolean isParticipating = false;
	/**
	 * The grade of the last finished round, or -1 after a failure, and the result-close handlers
	 * check it to ask for an in-app review only after grade 1.
	 */
	private int rewardGrade = 0;

	/**
	 * Click listeners and theme colours are applied before the intent check, so the early-return
	 * error path still shows a themed screen with the bus already registered.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = GgulletContentBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		EventBus.getDefault().register(this);

		binding.btGgulletStart.setOnClickListener(this);
		binding.btGgulletStop.setOnClickListener(this);
		binding.ibEffect.setOnClickListener(this);
		binding.ibHowToGetTicket.setOnClickListener(this);
		binding.lyResultBaseClose.setOnClickListener(this);
		binding.tvResultBaseConfirm.setOnClickListener(this);
		binding.ivResultWelcomeClose.setOnClickListener(this);
		binding.tvResultWelcomeConfirm.setOnClickListener(this);
		binding.ivTicketDescClose.setOnClickListener(this);
		binding.tvTicketDescConfirm.setOnClickListener(this);
		binding.ivGgulletWelcomeClose.setOnClickListener(this);
		binding.tvGgulletWelcomeClose.setOnClickListener(this);

		binding.lyGgulletWrapper.setBackgroundColor(getGgulletTheme().wrapperColor);
		// Dragging stays off until the first ranking response turns it back on in
		// answerMissionGameRanking.
		binding.slidingUpPanelLayout.setTouchEnabled(false);

		//패널 높이 조절
		int panelHeight = DisplayUtil.getPixel(activity, 133.5F)
				+ activity.getResources().getDimensionPixelOffset(R.dimen.ggullet_container_height);
		// The collapsed panel fills whatever the header offset and the pan container leave free,
		// e.g. if those two come to 700px on a 2000px-tall window, the panel is 1300px tall.
		binding.slidingUpPanelLayout.setPanelHeight(DisplayUtil.getWindowSize(activity).y - panelHeight);

		binding.ibEffect.setBackgroundResource(settings.isEffectOff() ? R.drawable.ggullet_effect_off : R.drawable.ggullet_effect_on);
		binding.ivGgulletPatternBg.setImageResource(getGgulletTheme().patternBgImage);
		binding.lyGgulletHeaderBarLeft.setBackgroundColor(getGgulletTheme().headerBarColor);
		binding.lyGgulletHeaderBarRight.setBackgroundColor(getGgulletTheme().headerBarColor);
		binding.ivGgulletHeaderBarCenter.setImageResource(getGgulletTheme().headerBarImage);
		binding.tvTicketCount.setTextColor(getGgulletTheme().ticketCountTextColor);
		binding.lyGgulletContainer.setBackgroundResource(getGgulletTheme().panBgDrawable);
		binding.ivGgulletPan.setImageResource(getGgulletTheme().panImage);
		binding.ivGgulletPanSpinner.setImageResource(getGgulletTheme().panSpinAnimation);
		binding.ibHowToGetTicket.setBackgroundResource(getGgulletTheme().howToGetTicketDrawable);
		binding.ivGgulletWelcomeContent.setImageResource(getGgulletTheme().welcomeContentImage);
		binding.lyResultWelcomeContent.setBackgroundColor(getGgulletTheme().resultWelcomeBgColor);
		binding.tvResultWelcomeConfirm.setBackgroundColor(getGgulletTheme().confirmButtonBgColor);
		binding.tvResultWelcomeConfirm.setTextColor(getGgulletTheme().confirmButtonTextColor);

		// getting parameter
		gameId = IntentUtils.getStringExtra(getIntent(), "intent.param.game.id", "");
		gameName = IntentUtils.getStringExtra(getIntent(), "intent.param.game.name", "");

		// Every later event handler calls gameId.equals, so the screen stops here with an error
		// dialog that finishes it rather than running without an id or title.
		if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameName)) {
			DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, this::finish).show();
			return;
		}

		binding.componentHeaderView.setTitle(gameName);
		binding.componentHeaderView.setBack(v -> finish());

		//포인트

		pointsViewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
		pointsViewModel.getPoints().observe(this, this::updatePoints);

		ticketViewModel = new ViewModelProvider(this).get(TicketViewModel.class);
		ticketViewModel.getTicketCounts().observe(this, this::updateTickets);

		// Must come after the intent check because it reads getGameTag only to choose the per-game
		// settings flag, and it is safe for any tag.
		updateNoticeVisibility();

		// The status reply sets canParticipate, and until then the start button keeps its initial
		// layout state.
		MissionHelper.requestGameStatus(gameId);

		HashMap<String, String> params = new HashMap<>();
		params.put("gameID", gameId);
		AnalyticsLogger.logEvent("game_view", settings.getUserId(), params);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Checks run in priority order: an expanded panel collapses first, result overlays swallow the
	 * key so the user must confirm them, the ticket help closes, the welcome notice is hidden and
	 * remembered, and a running spin blocks leaving.
	 */
	@Override
	public void onBackPressed() {
		if (collapsePanel()) return;
		if (binding.lyResultBaseContainer.getVisibility() == View.VISIBLE) {
			return;
		}
		if (binding.lyResultWelcomeContainer.getVisibility() == View.VISIBLE) {
			return;
		}
		if (binding.lyTicketDescContainer.getVisibility() == View.VISIBLE) {
			binding.lyTicketDescContainer.setVisibility(View.GONE);
			return;
		}
		if (binding.lyGgulletWelcomeContainer.getVisibility() == View.VISIBLE) {
			hideNoticeBanner();
			return;
		}
		if (isSpinning) return;
		super.onBackPressed();
	}

	/**
	 * Returns true only when it actually changed the state, so back collapses the panel instead of
	 * leaving the screen.
	 */
	private boolean collapsePanel() {
		if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
			binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			return true;
		}
		return false;
	}

	private boolean hasEnoughResources() {
		return hasTickets() && hasEnoughPoints();
	}

	/**
	 * Subclasses compare the observed counters against their own thresholds, and the start button
	 * uses these two checks to pick which shortage dialog to show.
	 */
	abstract boolean hasTickets();

	abstract boolean hasEnoughPoints();

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Points are checked before tickets, so when both are short the user sees the points
		// dialog with its shortcut to ZzalAccumulateSubMenuActivity.
		if (viewId == binding.btGgulletStart.getId()) {
			if (isSpinning) return;

			logError(hasTickets() + " , " + hasEnoughPoints());
			if (!hasEnoughResources()) {
				if (!hasEnoughPoints()) {
					DialogHelper.createTwoButtonDialog(activity, R.string.ggullet_zzal_not_enough, new DialogHelper.ChoiceCallback() {
						@Override
						public void onPositive() {
							//do nothing
						}

						@Override
						public void onNegative() {
							ZzalAccumulateSubMenuActivity.launch(GGulletBaseActivity.this);
						}
					}).show();
				} else if (!hasTickets()) {
					DialogHelper.createSimpleDialog(activity, R.string.ggullet_honey_ticket_not_enough).show();
				}
				return;
			}

			// Each known tag shows its own first-time dialog once and clears the flag only when
			// the user confirms. An unknown tag matches no branch, so the press does nothing.
			if (GGullet600Activity.TAG.equals(getGameTag())) {
				if (settings.isGgullet600FirstParticipate()) {
					DialogHelper.createMessageDialog(activity, R.string.ggullet_600_first_participate, new DialogHelper.DialogCallback() {
						@Override
						public void onConfirm() {
							// The dialog can outlive the activity, so a confirm after finishing is
							// ignored instead of touching views.
							if (isFinishing()) return;
							settings.setGgullet600FirstParticipate(false);
							startParticipate();
						}
					}).show();
				} else {
					startParticipate();
				}
			} else if (GGullet900Activity.TAG.equals(getGameTag())) {
				if (settings.isGgullet900FirstParticipate()) {
					DialogHelper.createMessageDialog(activity, R.string.ggullet_900_first_participate, new DialogHelper.DialogCallback() {
						@Override
						public void onConfirm() {
							if (isFinishing()) return;
							settings.setGgullet900FirstParticipate(false);
							startParticipate();
						}
					}).show();
				} else {
					startParticipate();
				}
			} else if (GGulletGoogleGift100Activity.GAME_TAG.equals(getGameTag())) {
				if (settings.isGoogleGift100FirstParticipate()) {
					DialogHelper.createMessageDialog(activity, R.string.google_gift_100_first_participate, new DialogHelper.DialogCallback() {
						@Override
						public void onConfirm() {
							if (isFinishing()) return;
							settings.setGoogleGift100FirstParticipate(false);
							startParticipate();
						}
					}).show();
				} else {
					startParticipate();
				}
			}
		} else if (viewId == binding.btGgulletStop.getId()) {
			MissionHelper.playAltButtonFeedback(this);
			binding.btGgulletStart.setEnabled(false);
			binding.btGgulletStart.setVisibility(View.GONE);
			binding.btGgulletStop.setEnabled(false);
			binding.btGgulletStop.setVisibility(View.VISIBLE);

			isParticipating = true;
			MissionHelper.requestOfficialInfo(gameId, settings.getUserId());

		} else if (viewId == binding.ibEffect.getId()) {
			// The button shows the icon for the new value, so turning effects off shows the off
			// icon.
			boolean effect = !settings.isEffectOff();
			settings.setEffectOff(effect);
			binding.ibEffect.setBackgroundResource(effect ? R.drawable.ggullet_effect_off : R.drawable.ggullet_effect_on);

		} else if (viewId == binding.ibHowToGetTicket.getId()) {
			binding.lyTicketDescContainer.setVisibility(View.VISIBLE);
		} else if (viewId == binding.lyResultBaseClose.getId() || viewId == binding.tvResultBaseConfirm.getId()) {
			binding.lyResultBaseContainer.setVisibility(View.GONE);
			if (rewardGrade == 1) {
				InAppReviewHelper.requestInAppReview(this);
			}
		} else if (viewId == binding.ivResultWelcomeClose.getId() || viewId == binding.tvResultWelcomeConfirm.getId()) {
			binding.lyResultBaseContainer.setVisibility(View.GONE);
			binding.lyResultWelcomeContainer.setVisibility(View.GONE);
			if (rewardGrade == 1) {
				InAppReviewHelper.requestInAppReview(this);
			}
		} else if (viewId == binding.ivTicketDescClose.getId()) {
			binding.lyTicketDescContainer.setVisibility(View.GONE);
		} else if (viewId == binding.tvTicketDescConfirm.getId()) {
			binding.lyTicketDescContainer.setVisibility(View.GONE);
			// CLEAR_TOP brings an existing mission main screen to the front and drops the screens
			// above it instead of stacking a new copy.
			Intent i = new Intent(appContext, MissionMainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityWithTransition(i, AppConfig.TransitionAnimations.noTransition);
		} else if (viewId == binding.ivGgulletWelcomeClose.getId() || viewId == binding.tvGgulletWelcomeClose.getId()) {
			hideNoticeBanner();
		}
	}

	/**
	 * The hidden state is saved under the current game's own settings flag, so
	 * updateNoticeVisibility keeps the notice hidden on later visits.
	 */
	protected void hideNoticeBanner() {
		binding.lyGgulletWelcomeContainer.setVisibility(View.GONE);
		if (GGullet600Activity.TAG.equals(getGameTag())) {
			settings.setGgullet600NoticeVisible(false);
		} else if (GGullet900Activity.TAG.equals(getGameTag())) {
			settings.setGgullet900NoticeVisible(false);
		} else if (GGulletGoogleGift100Activity.GAME_TAG.equals(getGameTag())) {
			settings.setGoogleGift100NoticeVisible(false);
		}
	}

	//region ui

	private void updatePoints(PointsState.PointsData data) {
		// The start button's enabled state follows canParticipate on every update, but while a
		// round runs the label stays put and is refreshed when the animation ends; negative values
		// show "-", and 12345 shows as "12,345" in a comma-grouping locale.
		if (data == null) return;
		points = data.points;
		binding.btGgulletStart.setEnabled(canParticipate);
		if (isParticipating) return;
		binding.tvZzalAmount.setText(data.points >= 0 ? String.format(Locale.getDefault(), "%,d", data.points) : "-");
	}

	private void updateTickets(TicketCountState.TicketCounts counts) {
		if (counts == null) return;
		// Only the normal ticket count is used, and the same "-" rule for negatives applies as for
		// points.
		tickets = counts.normalTicketCount;
		binding.tvTicketCount.setText(tickets >= 0 ? String.format(Locale.getDefault(), "%,d", tickets) : "-");
		binding.btGgulletStart.setEnabled(canParticipate);
	}

	/**
	 * Called many times per screen, so implementations cache the theme they return.
	 */
	abstract GGulletTheme getGgulletTheme();

	/**
	 * Maps reward grades to pan rotations for MissionHelper.computeRotation, and its size also
	 * stands in for the grade after a failed round.
	 */
	abstract SparseIntArray getRewardGrades();

	//endregion

	//region animation

	private void playSpinAnimation() {
		// Hides the static pan and shows the spinner, then casts the spinner background to
		// AnimationDrawable, so panSpinAnimation must be an animation-list drawable.
		if (!isFinishing()) {
			binding.ivGgulletPan.setAlpha(0F);
			binding.ivGgulletPanSpinner.setAlpha(1F);
			((AnimationDrawable) binding.ivGgulletPanSpinner.getBackground()).start();
		}
	}

	/**
	 * Clearing the image lets the animated background show. Posting defers start() until after the
	 * background has been set and the view has had its pending layout pass.
	 */
	private void startSpin() {
		isSpinning = true;
		binding.ivGgulletPanSpinner.setImageResource(0);
		binding.ivGgulletPanSpinner.setBackgroundResource(0);
		binding.ivGgulletPanSpinner.setBackgroundResource(getGgulletTheme().panSpinAnimation);
		binding.ivGgulletPanSpinner.post(this::playSpinAnimation);
	}

	/**
	 * Swaps start for an enabled stop button, so a round always begins with a spin that only the
	 * stop press ends.
	 */
	private void startParticipate() {
		MissionHelper.playButtonFeedback(this);

		binding.btGgulletStart.setEnabled(false);
		binding.btGgulletStart.setVisibility(View.GONE);
		binding.btGgulletStop.setEnabled(true);
		binding.btGgulletStop.setVisibility(View.VISIBLE);

		startSpin();
	}

	/**
	 * A null response or a grade of 0 or less is treated as a failure, which shows a retry toast,
	 * rotates by the table-size rotation and shows no result. The spinner fades out over 500ms
	 * while the pan decelerates to its rotation over 1500ms.
	 */
	protected void startRewardAnimation(RewardAnimationResponse response) {

		boolean success;
		int reward;
		boolean refreshRanking;
		float endRotation;
		if (response != null && response.rewardGrade > 0) {
			success = true;
			reward = response.rewardGrade;
			refreshRanking = response.isDisplayRanking;
			endRotation = MissionHelper.computeRotation(getRewardGrades(), response.rewardGrade);
		} else {
			success = false;
			reward = -1;
			refreshRanking = false;
			endRotation = MissionHelper.computeRotation(getRewardGrades(), getRewardGrades().size());

			CustomToast.makeText(activity, R.string.ggullet_canceled_retry, Toast.LENGTH_SHORT).show();
		}

		// Both listeners restore the static pan image on the spinner and stop its frame animation,
		// so the next startSpin starts from a reset view.
		ObjectAnimator oa = ObjectAnimator.ofFloat(binding.ivGgulletPanSpinner, "alpha", 1F, 0F);
		oa.setDuration(500);
		oa.addListener(new SimpleAnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animator) {
				if (isFinishing()) return;
				binding.ivGgulletPanSpinner.setImageResource(getGgulletTheme().panImage);
				((AnimationDrawable) binding.ivGgulletPanSpinner.getBackground()).stop();
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if (isFinishing()) return;
				binding.ivGgulletPanSpinner.setImageResource(getGgulletTheme().panImage);
				((AnimationDrawable) binding.ivGgulletPanSpinner.getBackground()).stop();
			}
		});

		// Stored before the animation so the result-close handlers can read the grade of this
		// round.
		rewardGrade = reward;
		binding.ivGgulletPan.setAlpha(1F);
		ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(binding.ivGgulletPan, "rotation", 0, endRotation);
		rotationAnimator.setInterpolator(MissionHelper.createDecelerateInterpolator());
		rotationAnimator.setDuration(1500);
		rotationAnimator.addListener(new SimpleAnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animation) {
				// A cancelled rotation restores the buttons after 500ms without a result overlay
				// or ranking refresh.
				new Handler().postDelayed(() -> {
					if (isFinishing()) return;
					isSpinning = false;
					binding.btGgulletStart.setVisibility(View.VISIBLE);
					binding.btGgulletStop.setVisibility(View.GONE);
					isParticipating = false;
					binding.tvZzalAmount.setText(points >= 0 ? String.format(Locale.getDefault(), "%,d", points) : "-");
				}, 500);
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The 250ms pause after the pan settles comes before the result shows, and only
				// then is the points label unfrozen.
				new Handler().postDelayed(() -> {
					if (isFinishing()) return;
					finishParticipate(success, reward, refreshRanking);
					isParticipating = false;
					binding.tvZzalAmount.setText(points >= 0 ? String.format(Locale.getDefault(), "%,d", points) : "-");
				}, 250);
			}
		});

		AnimatorSet as = new AnimatorSet();
		as.playTogether(oa, rotationAnimator);
		as.start();
	}

	/**
	 * On success, the first win ever shows the welcome overlay and later wins show the normal one.
	 * The ranking refresh follows the response flag even on a win, and the buttons and isSpinning
	 * are reset in every case.
	 */
	void finishParticipate(boolean success, int reward, boolean refreshRanking) {

		if (success) {
			if (!settings.isFirstWinDone()) {//첫 참여 당첨
				showWelcomeResult(reward);
			} else {
				showResult(reward);
			}
			MissionHelper.playTadaEffect(activity);
		}

		if (refreshRanking) {
			MissionHelper.requestRankings(gameId);
		}
		binding.btGgulletStart.setVisibility(View.VISIBLE);
		binding.btGgulletStop.setVisibility(View.GONE);
		isSpinning = false;
	}

	/**
	 * Grades 1 to 6 each get their own image and background. Any other value keeps the previous
	 * content but still shows the container.
	 */
	void showResult(int reward) {

		if (reward == 1) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result1);
			binding.lyResultBaseContent.setBackgroundColor(0xffffe45c);
		} else if (reward == 2) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result2);
			binding.lyResultBaseContent.setBackgroundColor(0xff0b9ee0);
		} else if (reward == 3) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result3);
			binding.lyResultBaseContent.setBackgroundColor(0xff00c4a6);
		} else if (reward == 4) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result4);
			binding.lyResultBaseContent.setBackgroundColor(0xff564bde);
		} else if (reward == 5) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result5);
			binding.lyResultBaseContent.setBackgroundColor(0xffffc97e);
		} else if (reward == 6) {
			binding.ivResultBaseContent.setImageResource(getGgulletTheme().result6);
			binding.lyResultBaseContent.setBackgroundColor(0xffffa0a6);
		}

		binding.lyResultBaseContainer.setVisibility(View.VISIBLE);
		binding.lyResultWelcomeContainer.setVisibility(View.GONE);
	}

	/**
	 * Marking the first win done here sends every later win to showResult.
	 */
	void showWelcomeResult(int reward) {
		if (reward == 1) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult1);
		} else if (reward == 2) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult2);
		} else if (reward == 3) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult3);
		} else if (reward == 4) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult4);
		} else if (reward == 5) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult5);
		} else if (reward == 6) {
			binding.ivResultWelcomeContent.setImageResource(getGgulletTheme().welcomeResult6);
		}

		binding.lyResultBaseContainer.setVisibility(View.GONE);
		binding.lyResultWelcomeContainer.setVisibility(View.VISIBLE);

		settings.setFirstWinDone(true);
	}

	/**
	 * Leaves start and repeat as no-ops so the anonymous listeners above only implement cancel and
	 * end.
	 */
	private abstract static class SimpleAnimatorListener implements Animator.AnimatorListener {
		@Override
		public void onAnimationStart(Animator animator) {
			//do nothing
		}

		@Override
		public void onAnimationRepeat(Animator animator) {
			//do nothing
		}
	}

	/**
	 * A tag that matches none of the three games leaves the notice at its layout visibility.
	 */
	protected void updateNoticeVisibility() {
		if (GGullet600Activity.TAG.equals(getGameTag())) {
			binding.lyGgulletWelcomeContainer.setVisibility(settings.isGgullet600NoticeVisible() ? View.VISIBLE : View.GONE);
		} else if (GGullet900Activity.TAG.equals(getGameTag())) {
			binding.lyGgulletWelcomeContainer.setVisibility(settings.isGgullet900NoticeVisible() ? View.VISIBLE : View.GONE);
		} else if (GGulletGoogleGift100Activity.GAME_TAG.equals(getGameTag())) {
			binding.lyGgulletWelcomeContainer.setVisibility(settings.isGoogleGift100NoticeVisible() ? View.VISIBLE : View.GONE);
		}
	}

	//endregion

	abstract String getGameTag();

	@Override
	public Pair getExitTransition() {
		return AppConfig.TransitionAnimations.slideExitAnim;
	}

	//region event

	protected void answerMissionGameParticipate(MissionParticipateEvent event) {
		// Events for other games are ignored. On success the ticket count is reloaded and a
		// CouponUsedEvent is posted for other listeners, and on failure the round is cleared of
		// isParticipating.
		if (gameId.equals(event.getGameId())) {
			if (event.getFailure() != null) {
				isParticipating = false;
				if (event.getFailure().responseInspect) {
					ErrorHelper.handleFailure(activity, event.getFailure());
				} else {
					// When the user dismisses the error dialog, the pan is wound down through
					// cancelParticipate.
					ErrorHelper.showMessageDialog(activity, event.getFailure(), this::cancelParticipate);
				}
			} else {
				startRewardAnimation(event.getResponse());
				ticketViewModel.refresh();
				EventBus.getDefault().post(new CouponUsedEvent(AppConfig.ApiKeys.apiKey3));
			}
		}
	}

	/**
	 * Passing null forces the failure path of startRewardAnimation, which shows its own retry
	 * toast before this one.
	 */
	private void cancelParticipate() {
		startRewardAnimation(null);
		CustomToast.makeText(activity, R.string.ggullet_canceled_default, Toast.LENGTH_SHORT).show();
		ticketViewModel.refresh();
	}

	protected void answerMissionGameRanking(MissionRankingEvent event) {
		if (gameId.equals(event.getGameId())) {
			// A null or empty list shows the empty view. In both cases the panel becomes draggable
			// because the rankings have loaded.
			if (event.getRankings() != null && event.getRankings().size() > 0) {
				MissionListAdapter missionListAdapter = new MissionListAdapter(event.getRankings());
				binding.lyBigHitBroList.rcvBhbList.setAdapter(missionListAdapter);
				binding.lyBigHitBroList.rcvBhbList.setHasFixedSize(true);
				binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.GONE);
			} else {
				binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.VISIBLE);
			}
			binding.slidingUpPanelLayout.setTouchEnabled(true);
		}
	}

	protected void answerMissionGameStatus(MissionGameStatusEvent statusEntity) {
		if (gameId.equals(statusEntity.getGameId())) {
			if (statusEntity.getFailure() == null) {
				// Only a status of 3 enables participation, and any failure disables it.
				canParticipate = statusEntity.getResponse().status == 3;
			} else {
				canParticipate = false;

				// Errors marked for inspection go to handleFailure, and the others show a dialog
				// through showMessageDialogWithFinish.
				if (statusEntity.getFailure() != null && statusEntity.getFailure().responseInspect) {
					ErrorHelper.handleFailure(activity, statusEntity.getFailure());
				} else {
					ErrorHelper.showMessageDialogWithFinish(activity, statusEntity.getFailure(), false);
				}
			}

			//랭킹요청
			MissionHelper.requestRankings(gameId);

			//식권갱신
			tickets = settings.getNormalTicketCount();
			binding.tvTicketCount.setText(tickets >= 0 ? String.format(Locale.getDefault(), "%,d", tickets) : "-");

			binding.btGgulletStart.setEnabled(canParticipate);
		}
	}

	//endregion
}
