/*
 * Runs a themed four-reel slot game screen. onCreate applies the GameTheme from the subclass, sets
 * up the reels and the ticket and point view models, and asks MissionHelper for the game status;
 * that status decides whether the start button is enabled. A start tap checks ticketCount against
 * theme.gameType and zzalAmount against theme.cost, then startSpin requests participation. The
 * answer picks a RewardTier for the returned grade and starts a timed chain of Handler callbacks:
 * it stops reels one to three, counts down five seconds on the stop button, stops the value reel,
 * then shows the win effects and the grade banner. The flags spinning, resultPending,
 * resultRequested and TOUCH_LOCK carry state across these steps.
 */
package com.zalsatix.aos.ui.zzalzzaly.zzallot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.aos.ui.zzalzzaly.ticket.JackpotExchangeActivity;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.api.AnalyticsLogger;
import app.ui.binding.ZzallotContentBinding;
import app.error.ErrorHelper;
import org.greenrobot.eventbus.EventBus;
import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;
import app.core.DialogHelper;
import app.core.InAppReviewHelper;
import slot.GameTheme;
import app.mission.MissionListAdapter;
import slot.RewardTier;
import app.mission.MissionHelper;
import state.PointsState;
import state.TicketCountState;
import viewmodel.ConvenienceStoreViewModel;
import viewmodel.TicketViewModel;
import wheel.SlotWheelAdapter;

/**
 * Base for the per-game slot screens. A subclass supplies getGameCode, getSlotTheme and
 * getRewardGroups. The game code must equal one of the ZZallot1, ZZallot5, ZZallot10 or ZZallot25
 * activity TAGs, or the start button stops after its balance checks.
 */
public abstract class ZZallotBaseActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any other member reads it; every view access in this class goes
     * through it.
     */
    private ZzallotContentBinding binding;

    /**
     * Read once from getSlotTheme in onCreate and used for colors, images, the ticket requirement
     * and the cost check; showRewardGradeBanner calls getSlotTheme again instead of reading this
     * field.
     */
    GameTheme theme;

    /**
     * Starts from the count saved in settings and is overwritten by each TicketViewModel emission,
     * with a null emission giving 0; onClick compares it with theme.gameType before a spin.
     */
    private int ticketCount = 0;

    /**
     * Overwritten by each ConvenienceStoreViewModel points emission, with null giving 0; onClick
     * compares it with theme.cost before a spin.
     */
    private int zzalAmount = 0;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * True from startSpinAnimation until finishSpin; while set, both the system back press and the
     * header back button do nothing.
     */
    private boolean spinning = false;

    /**
     * Set by startSpin and cleared in finishSpin. While true, new ticket and point values are
     * stored but not drawn, so the texts keep their pre-spin values until the reels have finished.
     */
    boolean resultPending = false;

    /**
     * Returns true only when it actually had to collapse the panel, which lets onBackPressed
     * consume the press; an already collapsed panel returns false.
     */
    private boolean collapsePanel() {

        if (binding.slidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }

        return false;
    }

    /**
     * Checks run in priority order. A running spin swallows the press; an open manual is closed
     * and recorded through settings.setManualShown(false); a visible result popup swallows the
     * press; an open panel is collapsed. Only then does the activity go back.
     */
    @Override
    public void onBackPressed() {
        if (spinning)
            return;

        if (binding.lyZzallotManual.getVisibility() == View.VISIBLE) {
            binding.lyZzallotManual.setVisibility(View.GONE);
            settings.setManualShown(false);
            return;
        }

        if (binding.lyResultBaseContainer.getVisibility() == View.VISIBLE)
            return;

        if (collapsePanel()) {
            return;
        }

        super.onBackPressed();
    }

    private TicketViewModel ticketViewModel;

    private ConvenienceStoreViewModel zzalViewModel;

    /**
     * Read from the launching intent. Every answer handler compares the event's game id with this
     * value and ignores events for other games.
     */
    private String gameId;

    private String gameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating and setting the content view must come first because every later line reaches
        // views through binding.
        binding = ZzallotContentBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        // Registration happens before the intent check, so the early-return error path also stays
        // registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // All eight clickable views share onClick, which tells them apart by view id.
        binding.btnStart.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
        binding.ivZzallotEffect.setOnClickListener(this);
        binding.ivZzallotTicketExchange.setOnClickListener(this);
        binding.lyResultBaseClose.setOnClickListener(this);
        binding.tvResultBaseConfirm.setOnClickListener(this);
        binding.lyZzallotManualShow.setOnClickListener(this);
        binding.lyZzallotManualClose.setOnClickListener(this);


        // One Animation instance is loaded here and reused by the stop step of all four reels.
        shakeAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zzallot_slot_item_shake_animation);


        gameId = IntentUtils.getStringExtra(getIntent(), "intent.param.game.id", "");
        gameName = IntentUtils.getStringExtra(getIntent(), "intent.param.game.name", "");

        // Both extras are required. If either is empty, the user sees only a common error dialog
        // whose callback finishes the activity, and none of the setup below runs.
        if(TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameName)) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, () -> {
                finish();
            }).show();

            return;
        }

        binding.componentHeaderView.setTitle(gameName);
        // Mirrors onBackPressed: the header back button is ignored while a spin is running.
        binding.componentHeaderView.setBack(view -> { if (spinning) return; else finish(); } );


        // All theme-driven colors and images below come from this single GameTheme instance.
        theme = getSlotTheme();

        binding.lyZzallotWrapper.setBackgroundColor(theme.mainColor);

        binding.ivZzallotPatternBg.setImageResource(theme.patternBackgroundRes);

        binding.lyZzallotHeaderBarLeft.setBackgroundColor(theme.backgroundColor);
        binding.lyZzallotHeaderBarRight.setBackgroundColor(theme.backgroundColor);

        binding.ivZzallotHeaderBarCenter.setImageResource(theme.headerBarRes);

        binding.ivZzallotBoxTop.setImageResource(theme.boxTopRes);

        binding.lyZzallotBoxMiddle.setBackgroundColor(theme.boxColor);

        binding.ivZzallotBoxBottom.setImageResource(theme.boxBottomRes);

        binding.ivZzallotSlotBoarder1.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder2.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder3.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder4.setImageResource(theme.borderRes);

        binding.btnStart.setBackgroundResource(theme.buttonRes);
        binding.btnStop.setBackgroundResource(theme.buttonSelectedRes);
        binding.btnNothing.setBackgroundResource(theme.buttonInactiveRes);

        binding.ivZzallotTicketExchange.setImageResource(theme.ticketExchangeRes);

        binding.tvZzallotRequirement.setText(Html.fromHtml(getString(theme.requirementTextRes)));

        // Each section reel hides its static result image so the wheel shows. The wheel starts at
        // sectionImages.length - 1 = 13, the last entry, loaded from the default slot drawable. It
        // is disabled so the user cannot drag it.
        binding.ivZzallotSlot1.setVisibility(View.GONE);
        binding.wheelZzallotSlot1.setViewAdapter(new SectionAdapter(this));
        binding.wheelZzallotSlot1.setCyclic(true);
        binding.wheelZzallotSlot1.setEnabled(false);
        binding.wheelZzallotSlot1.setCurrentItem(sectionImages.length - 1);


        binding.ivZzallotSlot2.setVisibility(View.GONE);
        binding.wheelZzallotSlot2.setViewAdapter(new SectionAdapter(this));
        binding.wheelZzallotSlot2.setCyclic(true);
        binding.wheelZzallotSlot2.setEnabled(false);
        binding.wheelZzallotSlot2.setCurrentItem(sectionImages.length - 1);


        binding.ivZzallotSlot3.setVisibility(View.GONE);
        binding.wheelZzallotSlot3.setViewAdapter(new SectionAdapter(this));
        binding.wheelZzallotSlot3.setCyclic(true);
        binding.wheelZzallotSlot3.setEnabled(false);
        binding.wheelZzallotSlot3.setCurrentItem(sectionImages.length - 1);


        // The value reel uses ValueAdapter and starts at index 0, which valueImages also fills
        // with the default slot drawable.
        binding.ivZzallotSlot4.setVisibility(View.GONE);
        binding.wheelZzallotSlot4.setViewAdapter(new ValueAdapter(this));
        binding.wheelZzallotSlot4.setCyclic(true);
        binding.wheelZzallotSlot4.setEnabled(false);
        binding.wheelZzallotSlot4.setCurrentItem(0);

        // The collapsed panel height is the window height less the value DisplayUtil.getPixel
        // returns for 436, leaving that much room above it for the slot machine.
        binding.slidingUpPanelLayout.setPanelHeight(DisplayUtil.getWindowSize(activity).y - DisplayUtil.getPixel(activity, 436.0F));

        // Only on screens at or below 160 dpi is dragging limited to the top holder view; denser
        // screens keep the layout's default drag area.
        final int densityDpi = getResources().getDisplayMetrics().densityDpi;
        if (densityDpi <= 160) {
            binding.slidingUpPanelLayout.setDragView(R.id.iv_bhb_top_holder);
        }

        // 연출 여부
        binding.ivZzallotEffect.setImageResource(settings.isEffectOff() ? R.drawable.zzallot_effect_off : R.drawable.zzallot_effect_on);

        binding.tvZzallotOperateDescription.setText(Html.fromHtml(getString(R.string.zzallot_operate_description)));

        // Every ticket-count emission goes through onTicketCountChanged; the observer is bound to
        // this activity's lifecycle.
        ticketViewModel = new ViewModelProvider(this).get(TicketViewModel.class);
        ticketViewModel.getTicketCounts().observe(this, (TicketCountState.TicketCounts ticketCounts) -> {
            onTicketCountChanged(ticketCounts);
        });

        // The saved count is drawn right away so the text is filled before the view model emits.
        ticketCount = settings.getSavedTicketCount();
        updateTicketCountText();

        zzalViewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
        zzalViewModel.getPoints().observe(this, (PointsState.PointsData points) -> {
            onZzalAmountChanged(points);
        });
        // Asks for the current points; the result reaches onZzalAmountChanged through the observer
        // registered above.
        zzalViewModel.refresh();

        // Logs a game_view event tagged with this game's id and the user id from settings.
        HashMap params = new HashMap();
        params.put("gameID", gameId);
        AnalyticsLogger.logEvent("game_view", settings.getUserId(), params);

        // Starts the screen's request chain: answerMissionGameStatus sets canParticipate, sets the
        // buttons and then requests rankings.
        MissionHelper.requestGameStatus(gameId);
    }

    @Override
    protected void onDestroy() {

        // Any exception in these three steps is printed and swallowed so super.onDestroy still
        // runs; a throw skips the rest of the block.
        try {
            countdownTimer.cancel();
            countdownTimer = null;
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 게임 참여를 요청합니다.
     */
    private void requestResult() {
        // Runs 500 ms after startSpin. Clearing resultRequested here, once the request is sent,
        // lets a later startSpin go ahead. answerMissionGameParticipate handles the answer and
        // matches it by gameId.
        if (isFinishing())
            return;

        resultRequested = false;

        MissionHelper.requestOfficialInfo(gameId, settings.getUserId());
    }

    /**
     * 참여 응답으로 받은 보상 결과
     */
    RewardAnimationResponse mission;

    /**
     * Chosen in answerMissionGameParticipate. Its four indices decide where each reel stops, and
     * its three win flags decide between the gif and the overlay per reel in showWinGifs.
     */
    RewardTier slotResult;


    /**
     * Set by every accepted click and cleared 500 ms later by unlockTouchTask; while true,
     * dispatchTouchEvent consumes every touch on the window.
     */
    boolean TOUCH_LOCK = false;

    Animation shakeAnimation;

    /**
     * 게임 참여 응답을 처리합니다.
     *
     * @param event MissionParticipateEvent
     */
    protected void answerMissionGameParticipate(MissionParticipateEvent event) {

        // 조회한 게임 고유 ID 이벤트 객체 검사
        if (gameId.equals(event.getGameId())) {
            // Dismisses the progress dialog startSpin showed; this happens on success and on
            // failure alike.
            dialogHelper.dismiss();

            // 응답 성공(보상 결과를 응답 객체로 확인)
            if (event.getResponse() != null) {
                // Kept for later steps: showRewardGrade_, showRewardGradeBanner and
                // showResultButtons read its grade and ranking flag.
                mission = event.getResponse();

                // 보상 등급에 따른 슬롯별 Reward Item 을 연출
                binding.btnStart.setEnabled(false);
                binding.btnStop.setEnabled(false);
                binding.btnStop.setVisibility(View.GONE);

                binding.btnNothing.setEnabled(false);
                binding.btnNothing.setVisibility(View.GONE);

                // r stays 0 for a single-entry group; otherwise it is uniform over the group. For
                // example, a group of 3 tiers gives r in 0..2, so the same grade can land on
                // different reel combinations.
                int r = 0;
                // getRewardGroups maps a reward grade to its list of RewardTier, and the grade
                // from the response is the key.
                final HashMap rewards = getRewardGroups();
                final List<RewardTier> rewardTiers = (List<RewardTier>) rewards.get(mission.rewardGrade);
                final int len = rewardTiers.size();
                if(len > 1)
                    r = new Random().nextInt(len);

                slotResult = rewardTiers.get(r);
                // The reels start only after slotResult is set, because the timed stop steps read
                // its indices.
                startSpinAnimation();
            } else {
                // A failed participation clears the stored reward, and the reels never start.
                mission = null;

                // 응답 실패
                //티켓 부족
                if (event.getFailure().responseCode.equals("ZA7145"))
                    // 메시지 다이얼로그 표시
                    DialogHelper.createTwoButtonDialog(activity, R.string.zzallot_jackpot_ticket_not_enough, new DialogHelper.ChoiceCallback() {
                        // The positive choice only closes the dialog.
                        @Override
                        public void onPositive() {

                        }

                        // Only the negative choice acts. It opens the jackpot ticket exchange with
                        // FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the task comes
                        // forward and the activities above it are finished.
                        @Override
                        public void onNegative() {
                            // 잭팟 티켓 교환소 화면을 다시 시작
                            Intent intent = new Intent(activity, JackpotExchangeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                        }
                    }).show();

                //찔끔 부족
                else if (event.getFailure().responseCode.equals("ZA7070"))
                    // 메시지 다이얼로그 표시
                    DialogHelper.createTwoButtonDialog(activity, R.string.zzallot_zzal_not_enough, new DialogHelper.ChoiceCallback() {
                        // The positive choice only closes the dialog.
                        @Override
                        public void onPositive() {

                        }

                        // The negative choice opens the accumulate sub menu with
                        // FLAG_ACTIVITY_CLEAR_TOP, finishing any activities above an existing
                        // instance of it.
                        @Override
                        public void onNegative() {
                            // 찔끔모으기 서브 메뉴로 화면을 다시 시작(이전 화면 모두 종료)
                            Intent intent = new Intent(activity, ZzalAccumulateSubMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);

                        }
                    }).show();

                else
                    // 응답 결과 예외처리(응답 결과 없음 또는 기타 오류 코드)
                    if(event.getFailure() != null && event.getFailure().responseInspect)
                        ErrorHelper.handleFailure(activity, event.getFailure());
                    else
                        ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), false);
            }
        }
    }

    /**
     * 게임 랭킹 응답을 처리합니다.
     *
     * @param event MissionRankingEvent
     */
    protected void answerMissionGameRanking(MissionRankingEvent event) {

        // 조회한 게임 고유 ID 이벤트 객체 검사
        if (gameId.equals(event.getGameId())) {
            // 응답 성공
            if (event.getRankings() != null && event.getRankings().size() > 0) {
                // Each answer builds a new adapter. The list shows because the empty view is
                // hidden, and the panel becomes draggable in both branches once any ranking answer
                // arrives.
                MissionListAdapter adapter = new MissionListAdapter(event.getRankings());
                binding.lyBigHitBroList.rcvBhbList.setAdapter(adapter);
                binding.lyBigHitBroList.rcvBhbList.setHasFixedSize(true);

                // 리사이클러뷰 표시
                binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.GONE);

                // 슬라이드 업 패널 터치 활성화
                binding.slidingUpPanelLayout.setTouchEnabled(true);
            }
            // 랭킹 없음
            else {
                // 빈 데이터 메시지 표시

                binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.VISIBLE);

                // 슬라이드 업 패널 터치 활성화
                binding.slidingUpPanelLayout.setTouchEnabled(true);
            }
        }
    }

    /**
     * True only when the latest status answer has status 3; a failed status answer sets it false.
     * onClick and showResultButtons both read it.
     */
    private boolean canParticipate;

    /**
     * 게임 상태 응답을 처리합니다.
     *
     * @param event MissionGameStatusEvent
     */
    protected void answerMissionGameStatus(MissionGameStatusEvent event) {

        // 조회한 게임 고유 ID 이벤트 객체 검사
        if (gameId.equals(event.getGameId())) {
            if (event.getResponse() != null) {
                // Only status 3 enables participation; any other value leaves the start button
                // visible but disabled.
                canParticipate = event.getResponse().status == 3;
            } else {
                canParticipate = false;

                // 응답 결과 예외처리
                // 응답 결과 없음 또는 기타 오류 코드
                if(event.getFailure() != null && event.getFailure().responseInspect)
                    ErrorHelper.handleFailure(activity, event.getFailure());
                else
                    ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), false);
            }
            // Both branches show only the start button; they differ only in whether it is enabled.
            if (canParticipate) {
                binding.btnStart.setEnabled(true);
                binding.btnStart.setVisibility(View.VISIBLE);
                binding.btnStop.setEnabled(false);
                binding.btnStop.setVisibility(View.GONE);
                binding.btnNothing.setEnabled(false);
                binding.btnNothing.setVisibility(View.GONE);
            } else {
                binding.btnStart.setEnabled(false);
                binding.btnStart.setVisibility(View.VISIBLE);
                binding.btnStop.setEnabled(false);
                binding.btnStop.setVisibility(View.GONE);
                binding.btnNothing.setEnabled(false);
                binding.btnNothing.setVisibility(View.GONE);
            }

            // 랭킹 요청
            MissionHelper.requestRankings(gameId);

            // 최초 설명 화면
            binding.lyZzallotManual.setVisibility(settings.shouldShowManual() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returning true without calling super consumes the event, so no view receives it while the
     * lock is on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (TOUCH_LOCK)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    /**
     * Every click, even one that ends up doing nothing, takes the 500 ms touch lock before the
     * view id is checked. The manual show and close branches return early, but the unlock has
     * already been posted.
     */
    @Override
    public void onClick(View v) {
        if (TOUCH_LOCK)
            return;

        TOUCH_LOCK = true;
        // Posted on the shared handler so the lock always expires, whichever branch runs below.
        handler.postDelayed(unlockTouchTask, 500);

        if (v.getId() == binding.btnStart.getId()) {
            // A start tap while canParticipate is false still takes the touch lock but does
            // nothing else.
            if (canParticipate) {
                // Checks run in order. ticketCount below theme.gameType opens the ticket-shortage
                // dialog; otherwise zzalAmount below theme.cost opens the zzal-shortage dialog;
                // otherwise the spin goes ahead. Example: ticketCount 3 with gameType 5 stops at
                // the first check whatever zzalAmount is.
                MissionHelper.playButtonFeedback(activity);

                // 보유 티켓 확인
                if (ticketCount < theme.gameType)
                    // 메세지 다이얼로그 표시
                    DialogHelper.createTwoButtonDialog(activity, R.string.zzallot_jackpot_ticket_not_enough, new DialogHelper.ChoiceCallback() {
                        // Only the negative choice below does anything.
                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onNegative() {
                            // 잭팟 티켓 교환소 화면을 다시 시작
                            Intent intent = new Intent(activity, JackpotExchangeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                        }
                    }).show();
                else if (zzalAmount < theme.cost)
                    DialogHelper.createTwoButtonDialog(activity, R.string.zzallot_zzal_not_enough, new DialogHelper.ChoiceCallback() {
                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onNegative() {
                            // 찔끔모으기 서브 메뉴로 화면을 다시 시작(이전 화면 모두 종료)
                            Intent intent = new Intent(activity, ZzalAccumulateSubMenuActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                        }
                    }).show();
                else {
                    // The four checks are separate ifs, so a game code matching none of the TAGs
                    // does nothing. On the first play of each game, a message dialog appears and
                    // its callback clears that game's flag and spins; later taps spin directly.
                    if (getGameCode().equals(ZZallot1Activity.TAG)) {
                        if (settings.isFirstParticipate1()) {
                            DialogHelper.createMessageDialog(activity, R.string.zzallot_1_first_participate_message,
                                    () -> hideFirstTipOne()).show();
                        } else {
                            startSpin();
                        }
                    }
                    if (getGameCode().equals(ZZallot5Activity.TAG)) {
                        if (settings.isFirstParticipate5()) {
                            DialogHelper.createMessageDialog(activity, R.string.zzallot_5_first_participate_message,
                                    () -> hideFirstTipFive()).show();
                        } else {
                            startSpin();
                        }
                    }
                    if (getGameCode().equals(ZZallot10Activity.TAG)) {
                        if (settings.isFirstParticipate10()) {
                            DialogHelper.createMessageDialog(activity, R.string.zzallot_10_first_participate_message,
                                    () -> hideFirstTipTen()).show();
                        } else {
                            startSpin();
                        }
                    }
                    if (getGameCode().equals(ZZallot25Activity.TAG)) {
                        if (settings.isFirstParticipate25()) {
                            DialogHelper.createMessageDialog(activity, R.string.zzallot_25_first_participate_message,
                                    () -> hideFirstTipTwentyFive()).show();
                        } else {
                            startSpin();
                        }
                    }
                }
            }
        } else if (v.getId() == binding.btnStop.getId()) {
            // The stop button is enabled only after the third reel stops, so this branch runs only
            // during the countdown.
            beginStopSequence();
        } else if (v.getId() == binding.ivZzallotEffect.getId()) {
            // Flips the stored effect setting and swaps the icon to match; nothing else here reads
            // the setting.
            final boolean off = !settings.isEffectOff();
            settings.setEffectOff(off);

            binding.ivZzallotEffect.setImageResource(off ? R.drawable.zzallot_effect_off : R.drawable.zzallot_effect_on);

        } else if (v.getId() == binding.ivZzallotTicketExchange.getId()) {
            // Opens the ticket exchange without clearing the task, unlike the shortage dialogs.
            startClassWithTransition(JackpotExchangeActivity.class, AppConfig.TransitionAnimations.noTransition);
        } else if (v.getId() == binding.lyResultBaseClose.getId() || v.getId() == binding.tvResultBaseConfirm.getId()) {
            // Closing the result popup hides it at once and re-shows the start button 500 ms later
            // through showResultButtons.
            binding.lyResultBaseContainer.setVisibility(View.GONE);

            new Handler().postDelayed(() -> { showResultButtons(); },500);

        } else if (v.getId() == binding.lyZzallotManualShow.getId()) {
            // Re-opens the manual; the setting is left unchanged here.
            binding.lyZzallotManual.setVisibility(View.VISIBLE);
            return;
        } else if (v.getId() == binding.lyZzallotManualClose.getId()) {
            // Same effect as the back press on an open manual: hide it and record it through
            // settings.setManualShown(false).
            binding.lyZzallotManual.setVisibility(View.GONE);
            settings.setManualShown(false);
            return;
        }
    }

    /**
     * Guards startSpin against a second call before requestResult runs; startSpin sets it and
     * requestResult clears it.
     */
    boolean resultRequested = false;


    /**
     * 게임 참여를 시작합니다.
     */
    void startSpin() {
        // A repeated call during the 500 ms before the request is sent does nothing.
        if (resultRequested)
            return;

        resultRequested = true;
        // The progress dialog shown here is dismissed in answerMissionGameParticipate.
        dialogHelper.show();

        // Restores the borders that showWinGifs may have replaced with the win gif on the previous
        // spin, and hides the non-win overlays it may have shown.
        binding.ivZzallotSlotBoarder1.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder2.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder3.setImageResource(theme.borderRes);
        binding.ivZzallotSlotBoarder4.setImageResource(theme.borderRes);

        binding.ivZzallotSlotOverlay1.setVisibility(View.GONE);
        binding.ivZzallotSlotOverlay2.setVisibility(View.GONE);
        binding.ivZzallotSlotOverlay3.setVisibility(View.GONE);


        // From here until finishSpin, balance changes are stored but not drawn.
        resultPending = true;
        // 잠시 후 참여 요청
        new Handler().postDelayed(() -> requestResult(), 500);
    }

    /**
     * Called from stopThirdReel once the first three reels have stopped. If the user does not tap
     * stop, the timer's onFinish calls beginStopSequence after five seconds.
     */
    void startCountdown() {

        countdownTimer.start();


    }

    /**
     * Handler/Runnable
     */
    final Handler handler = new Handler();
    /**
     * 터치 이벤트 제한을 해제하는 태스크
     */
    final Runnable unlockTouchTask = new Runnable() {
        @Override
        public void run() {
            // Once the activity is finishing, the lock is left on.
            if (isFinishing())
                return;

            // 터치락 해제
            TOUCH_LOCK = false;
        }
    };

    /**
     * Multiplies the scroll distance in startSpinAnimation: more rounds means a longer scroll
     * before the wheel would stop on its own.
     */
    final int SPIN_ROUNDS = 90;

    /**
     * Starts all four reels together and schedules reels one to three to stop 2000, 4000 and 6000
     * ms after this call; the value reel keeps scrolling until beginStopSequence stops it.
     */
    void startSpinAnimation() {
        // 시작 버튼 비활성화
        binding.btnStart.setEnabled(false);
        binding.btnStart.setVisibility(View.VISIBLE);
        binding.btnStop.setEnabled(false);
        binding.btnStop.setVisibility(View.GONE);
        binding.btnNothing.setEnabled(false);
        binding.btnNothing.setVisibility(View.GONE);

        // Blocks back navigation until finishSpin.
        spinning = true;

        // With 14 section images, step = 14 * -1 * 40 = -560, and stop size = -560 * 90 * -1 =
        // 50400; both are passed to startScroll on each section reel.
        final int scroller_spinStepSize = sectionImages.length * -1 * 40;

        final int scroller_spinStopSize = scroller_spinStepSize * SPIN_ROUNDS * -1;

        binding.ivZzallotSlot1.setVisibility(View.GONE);
        // nextInt(13) gives a start item from 0 to 12, so a reel never starts on index 13, the
        // default image.
        binding.wheelZzallotSlot1.setCurrentItem(new Random().nextInt(sectionImages.length - 1));
        binding.wheelZzallotSlot1.startScroll(scroller_spinStepSize, scroller_spinStopSize);

        // 첫번째 슬롯 회전을 멈춥니다.
        new Handler().postDelayed(() -> stopFirstReel(), 2000);


        binding.ivZzallotSlot2.setVisibility(View.GONE);
        binding.wheelZzallotSlot2.setCurrentItem(new Random().nextInt(sectionImages.length - 1));
        binding.wheelZzallotSlot2.startScroll(scroller_spinStepSize, scroller_spinStopSize);

        // 두번째 슬롯 회전을 멈춥니다.
        new Handler().postDelayed(() -> stopSecondReel(), 4000);


        binding.ivZzallotSlot3.setVisibility(View.GONE);
        binding.wheelZzallotSlot3.setCurrentItem(new Random().nextInt(sectionImages.length - 1));
        binding.wheelZzallotSlot3.startScroll(scroller_spinStepSize, scroller_spinStopSize);

        // 세번째 슬롯 회전을 멈춥니다.
        new Handler().postDelayed(() -> stopThirdReel(), 6000);


        // With 11 value images, step = 11 * -1 * 50 = -550, and stop size = -550 * 90 * -1 =
        // 49500.
        final int scroller_2_spinStepSize = valueImages.length * -1 * 50;

        final int scroller_2_spinStopSize = scroller_2_spinStepSize * SPIN_ROUNDS * -1;

        binding.ivZzallotSlot4.setVisibility(View.GONE);
        // The value reel always starts from index 0 instead of a random item.
        binding.wheelZzallotSlot4.setCurrentItem(0);
        binding.wheelZzallotSlot4.startScroll(scroller_2_spinStepSize, scroller_2_spinStopSize);


        // Fetches a fresh ticket count during the spin; resultPending keeps it from being drawn
        // until finishSpin.
        ticketViewModel.refresh();

    }

    // 첫번째 슬롯 회전을 멈춥니다.
    private void stopFirstReel() {
        // Resets the wheel's scroll, parks it on the result index and overlays the static image
        // for that index, which then shakes. slotResult must be set and its first index must fall
        // inside sectionImages.
        if (isFinishing())
            return;

        binding.wheelZzallotSlot1.reset();
        binding.wheelZzallotSlot1.setCurrentItem(slotResult.getFirstIndex());
        binding.ivZzallotSlot1.setImageResource(sectionImages[slotResult.getFirstIndex()]);
        binding.ivZzallotSlot1.setVisibility(View.VISIBLE);
        binding.ivZzallotSlot1.startAnimation(shakeAnimation);

        MissionHelper.playAltButtonFeedback(activity);
    }

    // 두번째 슬롯 회전을 멈춥니다.
    private void stopSecondReel() {
        // Runs 4000 ms after the spin starts; it follows the same steps as the first reel, using
        // the second index.
        if (isFinishing())
            return;

        binding.wheelZzallotSlot2.reset();
        binding.wheelZzallotSlot2.setCurrentItem(slotResult.getSecondIndex());
        binding.ivZzallotSlot2.setImageResource(sectionImages[slotResult.getSecondIndex()]);
        binding.ivZzallotSlot2.setVisibility(View.VISIBLE);
        binding.ivZzallotSlot2.startAnimation(shakeAnimation);

        MissionHelper.playAltButtonFeedback(activity);
    }

    // 세번째 슬롯 회전을 멈춥니다.
    private void stopThirdReel() {
        // Runs 6000 ms after the spin starts; it also hands control to the stop button.
        if (isFinishing())
            return;

        binding.wheelZzallotSlot3.reset();
        binding.wheelZzallotSlot3.setCurrentItem(slotResult.getThirdIndex());
        binding.ivZzallotSlot3.setImageResource(sectionImages[slotResult.getThirdIndex()]);
        binding.ivZzallotSlot3.setVisibility(View.VISIBLE);
        binding.ivZzallotSlot3.startAnimation(shakeAnimation);

        MissionHelper.playAltButtonFeedback(activity);

        // 버튼 상태 변경
        binding.btnStart.setEnabled(false);
        binding.btnStart.setVisibility(View.GONE);
        binding.btnStop.setEnabled(true);
        binding.btnStop.setVisibility(View.VISIBLE);
        binding.btnNothing.setEnabled(false);
        binding.btnNothing.setVisibility(View.GONE);


        startCountdown();     // 카운트다운 시작

    }

    /**
     * 스핀 종료 후 당첨 연출과 보유량 표시를 갱신합니다.
     */
    private void finishSpin()
    {
        // Runs 350 ms after the value reel stops. Clearing resultPending lets later emissions
        // redraw the texts, and the two explicit updates draw the values stored during the spin.
        if (isFinishing())
            return;

        // 아이템 WIN 애니메이션
        showWinGifs();

        spinning = false;
        // Lets the user drag the rankings panel again once the spin is over.
        binding.slidingUpPanelLayout.setTouchEnabled(true);
        resultPending = false;
        updateZzalAmountText();
        updateTicketCountText();
    }

    /**
     * 보상 등급 결과를 표시합니다.
     */
    private void showRewardGrade()
    {
        // Runs 1000 ms after the value reel stops, which is 650 ms after finishSpin.
        showRewardGrade_();
    }

    private void showRewardGrade_() {

        if (isFinishing())
            return;
        // Reads mission, which the successful participation answer set before the reels started.
        showRewardGradeBanner(mission.rewardGrade);
    }

    /**
     * 스핀이 종료되었음을 처리합니다.
     */
    private void showResultButtons() {
        // Runs 500 ms after the result popup is closed; start is re-enabled only while
        // canParticipate is still true.
        if (isFinishing())
            return;

        // 결과 버튼 표시
        binding.btnStart.setEnabled(canParticipate);
        binding.btnStart.setVisibility(View.VISIBLE);

        binding.btnStop.setEnabled(false);
        binding.btnStop.setVisibility(View.GONE);

        binding.btnNothing.setEnabled(false);
        binding.btnNothing.setVisibility(View.GONE);

        // Only a grade 1 result starts the in-app review request.
        if (mission.rewardGrade == 1) {
            // 인앱 리뷰 요청 프로세스 진행
            InAppReviewHelper.requestInAppReview(this);
        }
    }

    /**
     * 슬롯 멈춤 시작
     */
    void beginStopSequence() {

        // On a stop tap, this cancels the running countdown so onFinish cannot call this method a
        // second time.
        countdownTimer.cancel();

        MissionHelper.playButtonFeedback(activity);

        // 버튼 상태 변경
        binding.btnStart.setEnabled(false);
        binding.btnStart.setVisibility(View.GONE);
        // The stop button stays visible but disabled, showing its plain stop text in place of the
        // countdown digit.
        binding.btnStop.setText(R.string.zzallot_button_stop);
        binding.btnStop.setEnabled(false);
        binding.btnStop.setVisibility(View.VISIBLE);
        binding.btnNothing.setEnabled(false);
        binding.btnNothing.setVisibility(View.GONE);

        // 잠시 후 값 슬롯을 멈춥니다.
        new Handler().postDelayed(() -> stopValueReel(), 1000);
    }

    /**
     * 값 슬롯 회전을 멈춥니다.
     */
    private void stopValueReel_() {
        // Same reset, park and overlay steps as the other reels, using valueIndex into
        // valueImages; then scheduleReelStops takes over.
        binding.wheelZzallotSlot4.reset();
        binding.wheelZzallotSlot4.setCurrentItem(slotResult.getValueIndex());
        binding.ivZzallotSlot4.setImageResource(valueImages[slotResult.getValueIndex()]);
        binding.ivZzallotSlot4.setVisibility(View.VISIBLE);
        binding.ivZzallotSlot4.startAnimation(shakeAnimation);

        MissionHelper.playAltButtonFeedback(activity);

        // 잠시 딜레이 후 화면을 처리
        scheduleReelStops();
    }

    private void stopValueReel() {

        // Runs 1000 ms after beginStopSequence.
        if (isFinishing())
            return;

        stopValueReel_();
    }


    /**
     * 결과 슬롯 이미지
     */
    private final int[] sectionImages = new int[]{
            R.drawable.zzallot_slot_item_section_0,
            R.drawable.zzallot_slot_item_section_1,
            R.drawable.zzallot_slot_item_section_2,
            R.drawable.zzallot_slot_item_section_3,
            R.drawable.zzallot_slot_item_section_4,
            R.drawable.zzallot_slot_item_section_5,
            R.drawable.zzallot_slot_item_section_6,
            R.drawable.zzallot_slot_item_section_7,
            R.drawable.zzallot_slot_item_section_8,
            R.drawable.zzallot_slot_item_section_9,
            R.drawable.zzallot_slot_item_section_1000,
            R.drawable.zzallot_slot_item_section_3000,
            R.drawable.zzallot_slot_item_section_5000,
            R.drawable.zzallot_slot_item_default
    };

    /**
     * 결과 Value 이미지
     */
    private final int[] valueImages = new int[]{
            R.drawable.zzallot_slot_item_default,
            R.drawable.zzallot_slot_item_value_1,
            R.drawable.zzallot_slot_item_value_2,
            R.drawable.zzallot_slot_item_value_3,
            R.drawable.zzallot_slot_item_value_4,
            R.drawable.zzallot_slot_item_value_5,
            R.drawable.zzallot_slot_item_value_6,
            R.drawable.zzallot_slot_item_value_7,
            R.drawable.zzallot_slot_item_value_8,
            R.drawable.zzallot_slot_item_value_9,
            R.drawable.zzallot_slot_item_value_10
    };

    /**
     * 보상 등급에 따라 결과 팝업의 배경 색과 이미지를 설정하고 표시합니다.
     *
     * @param rewardGrade 보상 등급
     */
    void showRewardGradeBanner(int rewardGrade) {

        //배경 컬러 설정
        if(rewardGrade == 1) binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#ffe45c"));
        else if(rewardGrade == 2) binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#0b9ee0"));
        else if(rewardGrade== 3) binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#00c4a6"));
        else if(rewardGrade== 4) binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#564bde"));
        else if(rewardGrade == 5) binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#ffc97e"));
        else binding.lyResultBaseContent.setBackgroundColor(Color.parseColor("#ffa0a6"));

        //이미지 배경 설정
        if (rewardGrade == 1)
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result1Res);
        else if (rewardGrade == 2)
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result2Res);
        else if (rewardGrade == 3)
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result3Res);
        else if (rewardGrade == 4)
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result4Res);
        else if (rewardGrade == 5)
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result5Res);
        else
            binding.ivResultBaseContent.setImageResource(getSlotTheme().result6Res);


        // The popup is shown only after both its color and its image are set. Grades 1 to 5 each
        // have their own pair, and any other value, including 0 or a negative grade, falls through
        // to the sixth pair.
        binding.lyResultBaseContainer.setVisibility(View.VISIBLE);

        // 결과 팝업 노출
        MissionHelper.playTadaEffect(activity);

        // 랭킹 표시 대상이면 랭킹 요청
        if (mission.isDisplayRanking) {
            // Rankings are reloaded only when the response asks for it; answerMissionGameRanking
            // then rebuilds the list.
            MissionHelper.requestRankings(gameId);
        }
    }


    /**
     * 보유 복권 갯수를 업데이트합니다.
     */
    void updateTicketCountText() {
        // A negative count shows "-". Other counts get default-locale grouping, so 12345 becomes
        // 12,345 in an English locale; the result is inserted into an HTML string resource and
        // rendered with Html.fromHtml.
        if (isFinishing())
            return;

        binding.tvTicketCount.setText(Html.fromHtml(String.format(getString(R.string.zzallot_jackpot_ticket_count),
                (ticketCount >= 0) ? String.format(Locale.getDefault(), "%,d", ticketCount) : "-")));
    }

    /**
     * 보유 찔끔 갯수를 업데이트합니다.
     */
    void updateZzalAmountText() {
        // Same formatting as the ticket text: a negative amount shows "-", and any other amount is
        // grouped by the default locale.
        if (isFinishing())
            return;

        binding.tvZzalAmount.setText(Html.fromHtml(String.format(getString(R.string.zzallot_zzal_amount),
                (zzalAmount >= 0) ? String.format(Locale.getDefault(), "%,d", zzalAmount) : "-")));
    }

    /**
     * 보유 복권 갯수가 바뀌면 저장하고, 결과 대기 중이 아니면 표시합니다.
     */
    private void onTicketCountChanged(TicketCountState.TicketCounts ticketCounts) {
        // The value is stored even during a spin, so the balance checks in onClick always use the
        // latest count.
        ticketCount = ticketCounts != null ? ticketCounts.jackpotTicketCount : 0;
        if (!resultPending)
            updateTicketCountText();
    }

    /**
     * 보유 찔끔 갯수가 바뀌면 저장하고, 결과 대기 중이 아니면 표시합니다.
     */
    private void onZzalAmountChanged(PointsState.PointsData points) {
        // Stored even during a spin; finishSpin draws it once resultPending is cleared.
        zzalAmount = points != null ? points.points : 0;
        if (!resultPending)
            updateZzalAmountText();
    }

    /**
     * 당첨되었을 때 Gif를 보여줍니다.
     */
    void showWinGifs() {
        // For each of the first three reels, a set win flag puts the animated win gif on its
        // border; otherwise that reel's overlay is shown. The fourth border always gets the same
        // drawable, loaded without asGif.
        if (isFinishing())
            return;

        if (slotResult == null)
            return;

        if (slotResult.isFirstWin()) {
            imageLoader.asGif().load(R.drawable.zzallot_slot_win_gifs).into(binding.ivZzallotSlotBoarder1);
        } else {
            binding.ivZzallotSlotOverlay1.setVisibility(View.VISIBLE);
        }

        if (slotResult.isSecondWin()) {
            imageLoader.asGif().load(R.drawable.zzallot_slot_win_gifs).into(binding.ivZzallotSlotBoarder2);
        } else {
            binding.ivZzallotSlotOverlay2.setVisibility(View.VISIBLE);
        }

        if (slotResult.isThirdWin()) {
            imageLoader.asGif().load(R.drawable.zzallot_slot_win_gifs).into(binding.ivZzallotSlotBoarder3);
        } else {
            binding.ivZzallotSlotOverlay3.setVisibility(View.VISIBLE);
        }

        imageLoader.load(R.drawable.zzallot_slot_win_gifs).into(binding.ivZzallotSlotBoarder4);
    }

    /**
     * Both delays count from the moment the value reel stops, so finishSpin always runs before the
     * banner appears.
     */
    void scheduleReelStops() {
        // 스핀 종료 처리
        new Handler().postDelayed(() -> finishSpin(), 350);

        // 당첨 결과 연출을 시작합니다.
        new Handler().postDelayed(() -> showRewardGrade(), 1000);
    }

    /**
     * 최초 참여 안내를 더 이상 표시하지 않고 스핀을 시작합니다.
     */
    private void hideFirstTipOne() {
        // Clears the first-play flag for this game before spinning, so the tip is shown only once.
        settings.setFirstParticipate1(false);
        startSpin();
    }

    private void hideFirstTipFive() {
        settings.setFirstParticipate5(false);
        startSpin();
    }

    private void hideFirstTipTen() {
        settings.setFirstParticipate10(false);
        startSpin();
    }

    private void hideFirstTipTwentyFive() {
        settings.setFirstParticipate25(false);
        startSpin();
    }


    /**
     * Must equal one of the four activity TAGs checked in onClick.
     */
    abstract String getGameCode();

    abstract GameTheme getSlotTheme();

    /**
     * Keys are the grades a participation response can return; each value is read as a List of
     * RewardTier with an unchecked cast.
     */
    public abstract HashMap getRewardGroups();

    /**
     * Wheel adapter for the three section reels. It decodes every section bitmap once when built
     * and holds each behind a SoftReference, so the garbage collector may reclaim them under
     * memory pressure; getItemView decodes again when needed.
     */
    class SectionAdapter extends SlotWheelAdapter {

        /**
         * Width, height and the layout params come from dimension resources, and this one params
         * object is shared by every item view.
         */
        final int slotWidth = getResources().getDimensionPixelSize(R.dimen.zzallot_slot_width);

        final int slotHeight = getResources().getDimensionPixelSize(R.dimen.zzallot_slot_height);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(slotWidth, slotHeight);

        // Bitmap 객체를 메모리에 저장할 리스트
        private final List<SoftReference<Bitmap>> bitmapCache;
        private final Context context;

        public SectionAdapter(Context context) {
            this.context = context;

            // Cache slot i matches sectionImages[i], so index lookups in getItemView stay aligned.
            this.bitmapCache = new ArrayList<>(sectionImages.length);

            // 미리 Bitmap 객체를 생성하여 리스트에 저장함
            for (int imageResId : sectionImages) {
                bitmapCache.add(new SoftReference<>(decodeSlotBitmap(imageResId)));
            }
        }

        @Override
        public View getItemView(int index, View view, ViewGroup parent) {
            ImageView img;
            // A view passed back by the wheel is reused as an ImageView; otherwise a new one is
            // created.
            if (view != null) {
                img = (ImageView) view;
            } else {
                img = new ImageView(context);
            }

            img.setLayoutParams(lp);


            //저장된 이미지 참조가 없다면 새로운 이미지를 생성
            Bitmap bitmap = bitmapCache.get(index).get();
            // A cleared soft reference is replaced with a freshly decoded bitmap, so later calls
            // for that index use the cache again.
            if (bitmap == null) {
                bitmap = decodeSlotBitmap(sectionImages[index]);
                bitmapCache.set(index, new SoftReference<>(bitmap));
            }
            img.setImageBitmap(bitmap);

            return img;
        }

        private Bitmap decodeSlotBitmap(int resourceId) {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        }

        @Override
        public int getItemsCount() {
            // Matches the array length, so every index the wheel asks for has both a cache entry
            // and a resource.
            return sectionImages.length;
        }
    }

    /**
     * Same caching adapter as SectionAdapter, but over valueImages for the fourth reel.
     */
    class ValueAdapter extends SlotWheelAdapter {

        final int slotWidth = getResources().getDimensionPixelSize(R.dimen.zzallot_slot_width);

        final int slotHeight = getResources().getDimensionPixelSize(R.dimen.zzallot_slot_height);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(slotWidth, slotHeight);

        // Bitmap 객체를 메모리에 저장할 리스트
        private final List<SoftReference<Bitmap>> bitmapCache;
        private final Context context;

        public ValueAdapter(Context context) {
            this.context = context;

            // Cache slot i matches valueImages[i].
            this.bitmapCache = new ArrayList<>(valueImages.length);

            // 미리 Bitmap 객체를 생성하여 리스트에 저장함
            for (int imageResId : valueImages) {
                bitmapCache.add(new SoftReference<>(decodeValueBitmap(imageResId)));
            }
        }

        @Override
        public View getItemView(int index, View view, ViewGroup parent) {
            ImageView img;
            if (view != null) {
                img = (ImageView) view;
            } else {
                img = new ImageView(context);
            }

            img.setLayoutParams(lp);


            //저장된 이미지 참조가 없다면 새로운 이미지를 생성
            Bitmap bitmap = bitmapCache.get(index).get();
            // Re-decodes the bitmap when its soft reference was cleared, as SectionAdapter does.
            if (bitmap == null) {
                bitmap = decodeValueBitmap(valueImages[index]);
                bitmapCache.set(index, new SoftReference<>(bitmap));
            }
            img.setImageBitmap(bitmap);


            return img;
        }

        private Bitmap decodeValueBitmap(int resourceId) {
            return BitmapFactory.decodeResource(context.getResources(), resourceId);
        }

        @Override
        public int getItemsCount() {
            return valueImages.length;
        }

    }

    /**
     * 카운트다운 타이머
     */
    CountDownTimer countdownTimer = new CountDownTimer(5000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Called every 100 ms for five seconds; it ignores ticks that arrive once the activity
            // is finishing.
            if (isFinishing())
                return;

            // Maps remaining time to the digit shown. Above 4000 ms shows 5, above 3000 shows 4,
            // and so on down to 1000 ms or less, which shows 1. Example: at 3450 ms left, the
            // value is not above 4000 but is above 3000, so the button reads 4.
            if (millisUntilFinished > 4000)
                binding.btnStop.setText(String.format(getString(R.string.zzallot_button_count_down), "5"));
            else if (millisUntilFinished > 3000)
                binding.btnStop.setText(String.format(getString(R.string.zzallot_button_count_down), "4"));
            else if (millisUntilFinished > 2000)
                binding.btnStop.setText(String.format(getString(R.string.zzallot_button_count_down), "3"));
            else if (millisUntilFinished > 1000)
                binding.btnStop.setText(String.format(getString(R.string.zzallot_button_count_down), "2"));
            else
                binding.btnStop.setText(String.format(getString(R.string.zzallot_button_count_down), "1"));
        }

        @Override
        public void onFinish() {
            if (isFinishing())
                return;

            // On expiry, the plain stop text replaces the countdown and the same stop sequence as
            // a tap runs.
            binding.btnStop.setText(R.string.zzallot_button_stop);
            beginStopSequence();
        }
    };

}
