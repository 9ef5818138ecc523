/*
 * Shared screen for the in-app game pages. onCreate picks the layout, the money bar mode and the
 * normal-mode flag from the concrete subclass type and from the JSON in the "intent.param" extra.
 * It then wires the header and close buttons, styles the money bar and logs a screen-view event.
 * Content screens show a ranking and score panel that postRankingInfo updates on the main thread,
 * comparing each ranking with the one before it. finish always hands the incoming param and event
 * id back to the caller with RESULT_OK.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.LockScreenButton;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.api.AnalyticsLogger;

public abstract class ZZalGameWebBaseActivity extends AppBaseBannerActivity {
    /**
     * Sent as gameUrl in the screen-view events.
     */
    public String gameUrl;

    public HeaderView headerView;

    LockScreenButton lockScreenButton;
    RelativeLayout headerLayout;
    /**
     * Loading overlay that subclasses show while an interstitial loads; it is hidden at the end of
     * onCreate.
     */
    View adLoadingView;

    /**
     * When true, updateRankingInfo hides the ranking and ranking-change views and shows only the
     * score.
     */
    private boolean isNormalMode;
    /**
     * Mode passed to applyMoneyBarStyle: 0 hides the money bar, and 1 to 3 choose which counters
     * show and how they are laid out.
     */
    private int layoutMode;

    private String gameTitle;

    /**
     * Ranking from the previous update, used to compute the change; onCreate resets it to 0.
     */
    private int lastRanking;

    private Activity currentActivity;

    private List itemList = new ArrayList();

    private boolean isPaused;
    private int pendingCount;

    private ImageView heartShopLinkIcon;
    private ImageView heartIcon;

    private TextView heartText;
    private TextView kkulText;
    private TextView zzalText;
    private TextView normalTicketText;

    private LinearLayout heartLayout;

    /**
     * Raw "intent.param" extra; it is parsed as JSON for isNormalMode and returned unchanged by
     * finish.
     */
    private String intentParam;
    private String eventId;

    /**
     * Routes through onBackPressed so that a subclass's exit dialog decides whether the screen
     * closes.
     */
    private void onCloseClick(View view) {
        onBackPressed();
    }

    /**
     * Same route as onCloseClick; the landscape screen binds this one to its close button.
     */
    private void onLandscapeCloseClick(View view) {
        onBackPressed();
    }

    /**
     * The header back arrow finishes directly, without any exit dialog.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Fills the score, ranking and ranking-change views and records ranking as the new
     * lastRanking. The change is the previous ranking minus the new one, so a positive value means
     * the rank number went down.
     */
    private void updateRankingInfo(int score, int ranking) {
        TextView rankingView = findViewById(R.id.tv_ranking);
        TextView rankingVariationView = findViewById(R.id.tv_ranking_variation);
        TextView scoreView = findViewById(R.id.tv_score);

        int rankingDifference = 0;
        int iconResourceId = R.drawable.ic_game_rank_variation2;

        // A negative score renders as "-"; otherwise the digits are grouped, for example 12345
        // shows as "12,345" in an English locale.
        String scoreText = score >= 0
                ? String.format("%,d", score)
                : "-";

        // A change is computed only when both the new and the previous ranking are positive. For
        // example, previous 12 and now 9 gives 3 with icon variation1, and previous 5 and now 8
        // gives -3 with icon variation3. Otherwise the change stays 0 and the variation2 icon is
        // used.
        if (ranking > 0 && lastRanking > 0) {
            rankingDifference = lastRanking - ranking;
            if (rankingDifference > 0) {
                iconResourceId = R.drawable.ic_game_rank_variation1;
            } else if (rankingDifference < 0) {
                iconResourceId = R.drawable.ic_game_rank_variation3;
            }
        }

        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, "ZZalGameWebBaseActivity --> setGameRankingInfo --> { ranking:" + ranking + ", mGameRanking:" + lastRanking + ", rankingVariation:" + rankingDifference + ", mIsNormalMode:" + isNormalMode + " }");
        }

        scoreView.setText(scoreText);
        rankingView.setText(ranking >= 0 ? String.format("%,d", ranking) : "-");
        rankingVariationView.setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0, 0, 0);
        // The sign is stripped, so direction shows only through the icon; -3 is displayed as "3".
        rankingVariationView.setText(rankingDifference == 0
                ? "0"
                : String.format("%,d", rankingDifference)
                .replace("-", ""));

        if (!isNormalMode) {
            rankingView.setVisibility(View.VISIBLE);
            rankingVariationView.setVisibility(View.VISIBLE);
        } else {
            rankingView.setVisibility(View.GONE);
            rankingVariationView.setVisibility(View.GONE);
        }

        // Stored even when it is 0 or negative, so the update after such a value shows no change.
        lastRanking = ranking;
    }

    /**
     * Logs one analytics event named after the concrete subclass, with the game URL and title; the
     * shop sends empty params, and any other subclass logs nothing. An exception is recorded to
     * Crashlytics and does not propagate.
     */
    void trackScreenView() {
        try {
            if (ZZalGameWebBaseActivity.this instanceof ZZalGameContentPortraitActivity) {
                HashMap params = new HashMap<>();
                params.put("gameUrl", gameUrl);
                params.put("gameTitle", gameTitle);

                AnalyticsLogger.logEvent("zzalgame_content_view", settings.getUserId(), params);
            } else if (this instanceof ZZalGamePortalDetailActivity) {
                HashMap params = new HashMap();
                params.put("gameUrl", this.gameUrl);
                params.put("gameTitle", this.gameTitle);

                AnalyticsLogger.logEvent("zzalgame_portal_detail_view", settings.getUserId(), params);
            } else if (this instanceof ZZalGameRankingActivity) {
                HashMap params = new HashMap();
                params.put("gameUrl", this.gameUrl);
                params.put("gameTitle", this.gameTitle);

                AnalyticsLogger.logEvent("zzalgame_ranking_view", settings.getUserId(), params);
            } else if (this instanceof ZZalGameRewardActivity) {
                HashMap params = new HashMap();
                params.put("gameUrl", this.gameUrl);
                params.put("gameTitle", this.gameTitle);

                AnalyticsLogger.logEvent("zzalgame_reward_view", settings.getUserId(), params);
            } else if (this instanceof ZZalGameShopActivity) {
                HashMap params=new HashMap();
                AnalyticsLogger.logEvent("zzalgame_shop_view", settings.getUserId(), params);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Precondition: the view's parent must be a LinearLayout, or the cast throws
     * ClassCastException.
     */
    void setLayoutWeight(View view, int weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }

    /**
     * Restyles the currency bar for the given mode by first resetting every counter to a shared
     * default and then hiding or reweighting counters per mode. It returns early when the current
     * layout has no money bar.
     */
    public void applyMoneyBarStyle(int mode) {
        LinearLayout moneyBar = findViewById(R.id.ly_game_money);
        if (moneyBar == null) {
            return;
        }

        // These views are looked up on every call and must exist whenever ly_game_money does.
        heartText = findViewById(R.id.tv_heart);
        heartLayout = findViewById(R.id.ly_heart);
        heartIcon = findViewById(R.id.iv_heart);
        heartShopLinkIcon = findViewById(R.id.iv_heart_shop_link);
        kkulText = findViewById(R.id.tv_kkul);
        zzalText = findViewById(R.id.tv_zzal);
        normalTicketText = findViewById(R.id.tv_normal_ticket);

        // The default look is restored before the switch, so a later call does not keep the views
        // or weights hidden or changed by an earlier mode.
        heartText.setVisibility(View.VISIBLE);
        kkulText.setVisibility(View.VISIBLE);
        zzalText.setVisibility(View.VISIBLE);
        normalTicketText.setVisibility(View.VISIBLE);

        moneyBar.setBackgroundResource(R.color.off_white);
        moneyBar.setGravity(Gravity.START);

        setLayoutWeight(this.heartLayout, 0);
        setLayoutWeight(this.kkulText, 0);
        setLayoutWeight(this.zzalText, 0);
        setLayoutWeight(this.normalTicketText, 0);

        heartShopLinkIcon.setVisibility(View.VISIBLE);

        // A mode outside 0 to 3 keeps the default: all four counters shown, aligned to the start,
        // with the shop link.
        switch (mode) {
            case 0:
                moneyBar.setVisibility(View.GONE);
                break;
            case 1:
                // Mode 1 keeps the heart and kkul counters; mode 2 keeps only the heart counter.
                zzalText.setVisibility(View.GONE);
                normalTicketText.setVisibility(View.GONE);
                break;
            case 2:
                zzalText.setVisibility(View.GONE);
                kkulText.setVisibility(View.GONE);
                normalTicketText.setVisibility(View.GONE);
                break;
            case 3:
                // Mode 3 centres all four counters with equal weight 1 on a lighter background and
                // hides the shop link.
                moneyBar.setBackgroundColor(Color.parseColor("#f2f2f6"));
                moneyBar.setGravity(Gravity.CENTER);

                setLayoutWeight(this.heartLayout, 1);
                setLayoutWeight(this.kkulText, 1);
                setLayoutWeight(this.zzalText, 1);
                setLayoutWeight(this.normalTicketText, 1);

                heartShopLinkIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Takes ranking first, while updateRankingInfo takes score first. Posting to the main looper
     * lets callers on other threads update the views.
     */
    public void postRankingInfo(int ranking, int score) {
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> updateRankingInfo(score, ranking));
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void finish() {
        // Every close, including the subclasses' ad failure and close paths, returns the original
        // param and event id with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("intent.param", intentParam);
        intent.putExtra("intent_param_event_id", eventId);
        setResult(RESULT_OK, intent);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.currentActivity = this;
        this.isNormalMode = false;

        this.intentParam = getIntent().getStringExtra("intent.param");
        this.eventId = getIntent().getStringExtra("intent_param_event_id");

        // The layout is chosen by subclass type before any findViewById, because every later
        // lookup depends on it.
        if (ZZalGameWebBaseActivity.this instanceof ZZalGameContentPortraitActivity) {
            setContentView(R.layout.activity_zzal_game_content_portrait);

            this.layoutMode = 0;

            // If the param is absent or is not valid JSON, the exception is caught and
            // isNormalMode stays false.
            try {
                JSONObject json = new JSONObject(this.intentParam);
                this.isNormalMode = JSONUtils.getBoolean(json, "isNormalMode", false);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Posted, so it runs after onCreate has set lastRanking to 0: the score shows "0", the
            // ranking "0" and the change "0" with the neutral icon.
            postRankingInfo(0, 0);
        } else if (ZZalGameWebBaseActivity.this instanceof ZZalGameContentLandscapeActivity) {
            setContentView(R.layout.activity_zzal_game_content_landscape);
            this.layoutMode = 0;

            try {
                JSONObject json = new JSONObject(this.intentParam);
                this.isNormalMode = JSONUtils.getBoolean(json, "isNormalMode", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            postRankingInfo(0, 0);
        } else {
            setContentView(R.layout.activity_zzal_game_ad_banner);
            // Mode 1 is the fallback for any other subclass; the four screens checked below
            // replace it.
            this.layoutMode = 1;

            if (this instanceof ZZalGameShopActivity) {
                this.layoutMode = 3;
                // The shop uses mode 3 in normal mode. The portal detail screen uses mode 2 with
                // the flag read from JSON. The reward and ranking screens hide the bar in normal
                // mode.
                this.isNormalMode = true;
            } else if (this instanceof ZZalGamePortalDetailActivity) {
                this.layoutMode = 2;
                this.isNormalMode = false;

                try {
                    JSONObject json = new JSONObject(this.intentParam);
                    this.isNormalMode = JSONUtils.getBoolean(json, "isNormalMode", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this instanceof ZZalGameRewardActivity) {
                this.layoutMode = 0;
                this.isNormalMode = true;
            } else if (this instanceof ZZalGameRankingActivity) {
                this.layoutMode = 0;
                this.isNormalMode = true;
            }
        }

        this.headerView = findViewById(R.id.component_header_view);
        this.lockScreenButton = findViewById(R.id.ly_content_top_show_lockscreen);
        this.headerLayout = findViewById(R.id.ly_headerview);
        this.adLoadingView = findViewById(R.id.ly_ad_loading);
        findViewById(R.id.ly_content_top_show_offerwall).setOnClickListener(v -> {
            ZzalAccumulateSubMenuActivity.launch(this.currentActivity);
        });

        // Must run after setContentView; in a layout without the money bar it does nothing.
        applyMoneyBarStyle(layoutMode);
        settings.setGameScreenFlag(false);

        // The content screens hide the header row and send their close button through
        // onBackPressed.
        if (ZZalGameWebBaseActivity.this instanceof ZZalGameContentPortraitActivity) {
            headerLayout.setVisibility(View.GONE);
            findViewById(R.id.ly_close).setOnClickListener(this::onCloseClick);
        }

        if (ZZalGameWebBaseActivity.this instanceof ZZalGameContentLandscapeActivity) {
            headerLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
            findViewById(R.id.ly_close).setOnClickListener(this::onLandscapeCloseClick);
        }

        // The title is reset to empty here, so the header and the screen-view event logged below
        // both carry an empty title.
        this.gameTitle = "";
        this.lastRanking = 0;
        this.adLoadingView.setVisibility(View.GONE);

        headerView.setTitle(this.gameTitle);
        headerView.setBack(this::onBackClick);

        trackScreenView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after the base pause and cleared in onResume before the base resume.
        this.isPaused = true;
    }

    @Override
    protected void onResume() {
        this.isPaused = false;
        super.onResume();
    }
}
