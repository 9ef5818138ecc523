/*
 * Rotates reward rankings through one text line. Each entry appears as a styled string, and a
 * daemon Timer ticks every 3 seconds. Each tick hops to the main thread, fades in the entry at
 * rankingPos, then advances that index, wrapping at the end. requestRankings posts fetched
 * rankings as a RankingEvent, and setInfoBox takes such an event, replaces the list and restarts
 * the rotation unless paused. A missing or empty list becomes a single placeholder entry, and the
 * binding exists only after onFinishInflate.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DatetimeUtils;
import com.zalsatix.library.support.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import event.RankingEvent;
import event.RankingPosEvent;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import app.core.AnimationHelper;
import app.core.SpanHelper;

import app.ui.binding.GgultemInfoboxBinding;

import app.api.MissionApi;

public class GGultemInfoBox extends FrameLayout {
    private GgultemInfoboxBinding binding;
    private List rewardList = new ArrayList();
    /**
     * Can point past the list after setRankingPos or after a shorter list arrives; getInfoTitle
     * then shows the placeholder.
     */
    private int rankingPos = 0;
    private Timer timer;
    private boolean paused;

    /**
     * The nickname is made bold and colored from index 0. The time part, which starts with a
     * space, is colored and set to 10dp from its first occurrence. Example: a 3-char nickname, a
     * 10-char reward part and an 8-char time part give spans 0-3 and 13-21.
     */
    private CharSequence getInfoTitle() {
        RankingResponse.RankingEntry entry = null;
        try {
            entry = (RankingResponse.RankingEntry) rewardList.get(rankingPos);
        }catch (Exception e) {
            entry = null;
        }

        if (entry == null) {
            entry = new RankingResponse.RankingEntry();
            entry.nickname = "동네형";
            entry.itemName = "문화상품권 1,000원";
            entry.rewardDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        }

        final String nickname = entry.nickname;
        final String msgRewardPrefix = String.format(getResources().getString(R.string.ggultem_info_box_reward), entry.itemName);
        final String msgRewardTime = " " + String.format(getResources().getString(R.string.ggultem_info_box_time), DatetimeUtils.getFeedDatetime(entry.rewardDateTime));

        final String fullText = nickname + msgRewardPrefix + msgRewardTime;
        final SpannableStringBuilder stb = new SpannableStringBuilder(fullText);
        
        //닉네임 스타일
        int nicknameEndPos = fullText.indexOf(nickname) + nickname.length();
        stb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warm_blue)), fullText.indexOf(nickname), nicknameEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stb.setSpan(new StyleSpan(Typeface.BOLD), fullText.indexOf(nickname), nicknameEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        //시간 스타일
        int timeEndPos = fullText.indexOf(msgRewardTime) + msgRewardTime.length();
        stb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel)), fullText.indexOf(msgRewardTime), timeEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stb.setSpan(new AbsoluteSizeSpan(DisplayUtil.getPixel(getContext(), 10.0f)), fullText.indexOf(msgRewardTime), timeEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return stb;
    }

    public GGultemInfoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initBinding() {
        binding = GgultemInfoboxBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void onFinishInflate() {
        // Runs before super so binding is ready once inflation finishes.
        initBinding();
        super.onFinishInflate();
    }

    /**
     * Without a reset, the old index is kept against the new list.
     */
    public void setInfoBox(RankingEvent e) {
        if (e.isResetPos()) {
            this.resetRankingPos();
        }
        rewardList = e.getRankings();

        if (!this.paused) {
            startTimer();
        }
    }

    /**
     * Static, so it needs no view: it posts the response's rankings on success, or null on
     * failure, in a RankingEvent with resetPos passed through unchanged.
     */
    public static void requestRankings(final boolean resetPos) {
        MissionApi.getGameRankingByType(7, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity data) {
                handleRankings((RankingResponse) data);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                EventBus.getDefault().post(new RankingEvent(7, null, resetPos));
            }

            private void handleRankings(RankingResponse data) {
                EventBus.getDefault().post(new RankingEvent(7, data.rankings, resetPos));
            }
        });
    }

    /**
     * Non-positive balances show 0. Text drops from 15dp to 13dp past 7 characters: 123456 becomes
     * "123,456" and stays 15dp, while 1234567 becomes "1,234,567" and shrinks.
     */
    public void setGGulBalance(int ggulBalance) {
        String value = "0";
        if (ggulBalance <= 0) {
            value = "0";
        } else {
            value = String.format(Locale.getDefault(), "%,d", ggulBalance);
        }

        String message = String.format(getResources().getString(R.string.ggultem_info_box_ggul_coin), value);

        int textSize = 15;
        if (value.length() > 7) {
            textSize = 13;
        }
        binding.ggulCoinText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        binding.ggulCoinText.setText(SpanHelper.highlightColor(message, "꿀", R.color.black_two));
    }

    public void resume() {
        this.paused = false;
        startTimer();
    }
    public void pause() {
        this.paused = true;
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void startTimer() {
        if (this.paused) {
            pause();
            return;
        }

        // Replaced with a new list, so a list received from setInfoBox is not added to here.
        if (rewardList == null || rewardList.size() == 0) {
            rewardList = new ArrayList();
            RankingResponse.RankingEntry entry = new RankingResponse.RankingEntry();
            entry.nickname = "동네형";
            entry.itemName = "문화상품권 1,000원";
            entry.rewardDateTime = new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
            rewardList.add(entry);
        }

        if (rewardList.size() == 1) {
            this.resetRankingPos();
        }

        // Set at once so the box is not blank before the first fade.
        binding.rankText.setText(getInfoTitle());

        // A cancelled Timer cannot be rescheduled, so a fresh one replaces it; keeping two would
        // advance the index twice per period.
        stopTimer();
        // Daemon timer: the first tick fires at once, then every 3000 ms, on the timer's own
        // thread.
        timer = new Timer(true);
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                showNextReward();
            }
        };
        timer.schedule(mTask, 0, 3000);
    }

    public void resetRankingPos() {
        this.rankingPos = 0;
    }

    /**
     * 다음 보여줘야할 데이터 설정 후 리스너에서 현재 랭킹위치값 인지 후 리스트 값과
     * 비교하여 리스트가 끝나면 rankingPos 값을 초기화 시켜줍니다.
     */
    private void showNextReward() {
        // Views must be touched on the main thread, so each tick is posted to its looper.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Text is swapped at fade start and the index advanced at fade end, so with 3
                // entries the positions shown run 0, 1, 2, 0. The first tick re-fades the entry
                // startTimer just set.
                AnimationHelper.startFadeWithListener(binding.rankText, 0.0f, 1.0f, 500, new AnimationHelper.AnimationListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);

                        binding.rankText.setText(getInfoTitle());
                        EventBus.getDefault().post(new RankingPosEvent(rankingPos));
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        rankingPos++;
                        // Wraps to 0 after the last entry.
                        if (rewardList != null && rankingPos >= rewardList.size()) {
                            resetRankingPos();
                        }
                    }
                });
            }
        });
    }

    /** Stops the rotation when the screen holding the box goes away. */
    public void release() {
        pause();
    }

    public int getRankingPos() {
        return rankingPos;
    }

    /**
     * No bounds check; an out-of-range index shows the placeholder for one tick, then wraps to 0.
     */
    public void setRankingPos(int rankingPos) {
        this.rankingPos = rankingPos;
    }
}
