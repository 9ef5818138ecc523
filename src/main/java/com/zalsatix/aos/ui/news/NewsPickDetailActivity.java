/*
 * Shows one picked news article in a WebView and grants a reward once the reader has both waited
 * out a countdown and scrolled far enough. launch stores the article in a static field and starts
 * the activity; onCreate then runs initViews, which configures the WebView and calls
 * loadNewsDetail to fetch the reward status and article link. Each finished page load starts a
 * one-second Timer that drives updateRewardView, while the scroll listener sets scrollTriggered.
 * On back, handleExit sends a claim through insertGGulPot only when both flags are set; finish
 * cancels the timer and tears down the WebView.
 */
package com.zalsatix.aos.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.ExtendedWebView;
import com.zalsatix.aos.biz.data.database.model.NewsGGulPotDataModel;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.news.NewsRewardEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.Timer;
import java.util.TimerTask;

import app.api.NewsApi;
import config.ScrollConfig;
import app.database.NewsGGulStore;
import app.ui.binding.NewsPickDetailBinding;
import news.NewsEntity;
import app.error.ErrorHelper;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.RemoteConfigLoader;
import paging.CustomToast;

public class NewsPickDetailActivity extends AppBaseActivity {

    public static final String TAG = "NewsPickDetailActivity";
    /**
     * Static hand-off from launch to the new instance, so launch must run before onCreate or
     * loadNewsDetail shows the error dialog instead.
     */
    private static NewsEntity pendingNews;
    /**
     * Read once when the instance is constructed, so config changes apply only to activities
     * created afterwards.
     */
    private final ScrollConfig newsPickConfig = RemoteConfigLoader.getGgulPotConfig().newsPick;
    private Timer timer;
    private TimerTask timerTask;
    private int remainingSec;
    private int completedSec;
    private int insertGGulCount;
    private NewsPickDetailBinding binding;

    /**
     * These flags are written from the timer thread, the scroll listener and network callbacks,
     * and read together by handleExit and updateRewardView.
     */
    boolean scrollTriggered = false;
    boolean timerFinished = false;
    boolean rewarded = false;
    /**
     * Set before the claim request is sent so that repeated back presses during the request do not
     * send a second claim.
     */
    private boolean claimPending = false;

    private void startTimer() {
        // The null check stops repeated page loads from starting a second timer while one is
        // running.
        if (timer != null) {
            return;
        }

        // A daemon Timer runs ticks on its own thread, which is why updateRewardView posts its
        // work with runOnUiThread.
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isFinishing()) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    return;
                }

                // Example with completedSec 10: the first tick runs at once and leaves 9, so the
                // tenth tick, about nine seconds in, reaches 0 and sets timerFinished; the
                // following tick only cancels the timer.
                if (!timerFinished) {
                    remainingSec--;

                    if (remainingSec == 0) {
                        timerFinished = true;
                    }
                    updateRewardView(remainingSec, false, timerFinished);
                } else if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        };

        // Reset just before scheduling so each new timer counts down from the full configured
        // time.
        remainingSec = completedSec;
        timer.schedule(timerTask, 0, 1000);
    }

    private void handleExit() {
        // The reward needs both conditions; with either missing the screen closes without sending
        // a claim.
        if (timerFinished && scrollTriggered) {
            insertGGulPot();
        } else {
            activity.finish();
        }
    }

    private void loadNewsDetail() {
        if (pendingNews != null) {
            NewsApi.getNewsContent(pendingNews.newsID, settings.getUserKey(), new ConveyResponse<NewsRewardEntity>() {
                @Override
                public void onSuccess(NewsRewardEntity data) {
                    dialogHelper.dismiss();
                    // The server decides whether this article was already rewarded; when it was,
                    // both reward views are hidden and onPageFinished skips the timer.
                    rewarded = data.isReward;
                    binding.tvCondition.setVisibility(rewarded ? View.GONE : View.VISIBLE);
                    binding.ivCondition.setVisibility(rewarded == false ? View.VISIBLE : View.GONE);
                    // Loading the link is what eventually fires onPageFinished and so starts the
                    // countdown.
                    binding.extendedWebview.loadUrl(data.link);
                }

                @Override
                public void onFailure(ConveyFailureEntity failure) {
                    dialogHelper.dismiss();
                    // Failures that carry a response go to the shared handler; the rest show a
                    // common error dialog that finishes the activity.
                    if (failure.responseInspect) {
                        ErrorHelper.handleFailure(activity, failure);
                    } else {
                        ErrorHelper.showDialogWithFinish(activity, R.string.warning_message_common_error, failure, true);
                    }
                }
            });
        } else {
            dialogHelper.dismiss();
            DialogHelper.createMessageDialog(activity, R.string.warning_message_common_error, new DialogHelper.DialogCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }).show();
        }
    }

    private void insertGGulPot() {
        if (claimPending) {
            return;
        }
        // Capacity check before any request: for example 8 stored items plus an insertGGulCount of
        // 3 exceeds a potFullCount of 10, so the user sees the failure toast and the screen closes
        // without claiming.
        if (NewsGGulStore.countNews() + insertGGulCount > newsPickConfig.potFullCount) {
            CustomToast.makeTextFromString(appContext, getString(R.string.zzal_news_ggul_pot_accumulate_failure), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            if (pendingNews != null) {
                claimPending = true;
                NewsApi.claimNewsReward(pendingNews.newsID, settings.getUserKey(), new ConveyResponse<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse data) {
                        // The local record is inserted only after the server accepts the claim, so
                        // a failed request adds nothing locally.
                        rewarded = true;
                        CustomToast.makeTextFromString(NewsPickDetailActivity.this, String.format(getString(R.string.zzal_news_ggul_pot_insert_success), insertGGulCount), Toast.LENGTH_SHORT).show();
                        NewsGGulStore.insertNews(NewsGGulPotDataModel.createNewsGGulPotFromRead(insertGGulCount));
                        activity.finish();
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failure) {
                        CustomToast.makeTextFromString(NewsPickDetailActivity.this, insertGGulCount + getString(R.string.zzal_news_ggul_pot_insert_failed), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                });
            } else {
                CustomToast.makeText(this, R.string.zzal_news_ggul_pot_insert_failed, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }


    private void initViews() {
        // Both counts are copied from remote config before the WebView loads, since the timer and
        // the reward text depend on them.
        insertGGulCount = newsPickConfig.insertGGulCount;
        completedSec = RemoteConfigLoader.getServiceRemoteConfig().newsCompletedSec;

        binding.componentHeaderView.setTitle(getString(R.string.zzal_news_title));
        binding.componentHeaderView.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.extendedWebview.getSettings().setDomStorageEnabled(true);
        binding.extendedWebview.getSettings().setJavaScriptEnabled(true);
        binding.extendedWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.extendedWebview.getSettings().setSupportZoom(false);
        binding.extendedWebview.getSettings().setDisplayZoomControls(false);

        binding.extendedWebview.getSettings().setDefaultTextEncodingName("utf-8");
        binding.extendedWebview.getSettings().setLoadWithOverviewMode(true);

        // File and content access stay on, while cross-origin access from file URLs is switched
        // off.
        binding.extendedWebview.getSettings().setAllowFileAccess(true);
        binding.extendedWebview.getSettings().setAllowContentAccess(true);
        binding.extendedWebview.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.extendedWebview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.extendedWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.extendedWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // On SDK 26 and below the single-column layout algorithm is applied as well.
        if (Build.VERSION.SDK_INT <= 26) {
            binding.extendedWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

        binding.extendedWebview.setWebChromeClient(new WebChromeClient());

        binding.extendedWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                logInfo("url = " + url);
                // Already rewarded articles never start the countdown, so the reward views stay
                // hidden.
                if (rewarded) return;

                startTimer();
            }
        });

        binding.extendedWebview.setOnScrollComputeListener(new ExtendedWebView.OnScrollComputeListener() {
            @Override
            public void onScroll(WebView webView, int scrollY, int contentHeight, int viewHeight) {
                if (webView != null) {
                    // Mode 1 measures from the bottom: with contentHeight 3000, viewHeight 1000
                    // and a configured scrollY of 300, the target is 2000 - 300 = 1700; when the
                    // scrollable distance is not above 300, the reader must reach the very bottom.
                    // Mode 0 only needs scrollY past the configured offset, and any other value
                    // never triggers.
                    if (newsPickConfig.scrollCondition == 1) {
                        int totalScrollDistance = contentHeight - viewHeight;
                        int scrollTargetY;
                        if (totalScrollDistance > newsPickConfig.scrollY) {
                            scrollTargetY = totalScrollDistance - newsPickConfig.scrollY;
                        } else {
                            scrollTargetY = totalScrollDistance;
                        }

                        if (scrollY >= scrollTargetY) {
                            // Guarded so the icon fade runs only on the first crossing, not on
                            // every later scroll event.
                            if (!scrollTriggered) {
                                scrollTriggered = true;
                                updateRewardView(remainingSec, false, true);
                            }
                        }
                    } else if (newsPickConfig.scrollCondition == 0) {
                        if (scrollY > newsPickConfig.scrollY) {
                            if (!scrollTriggered) {
                                scrollTriggered = true;
                                updateRewardView(remainingSec, false, true);
                            }
                        }
                    }
                }
            }
        });

        // The progress dialog is dismissed on every branch of loadNewsDetail.
        dialogHelper.show();
        loadNewsDetail();
    }

    public static void launch(Activity activity, NewsEntity newsEntity) {
        // Returns without starting anything when the entity or its id is missing, leaving
        // pendingNews unchanged.
        if (newsEntity == null || TextUtils.isEmpty(newsEntity.newsID)) return;
        pendingNews = newsEntity;

        activity.startActivity(new Intent(activity, NewsPickDetailActivity.class));
        Pair<Integer, Integer> pair = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(pair.first, pair.second);
    }

    /**
     * Called from the timer with isBlink false and isEven equal to timerFinished, and from the
     * scroll listener with isEven true; isEven fades the icon and isBlink fades the text.
     */
    void updateRewardView(int remaining, boolean isBlink, boolean isEven) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int r = remaining;
                // Any remaining value at or above completedSec is displayed as 5 instead of the
                // raw count.
                if (remaining >= completedSec) {
                    r = 5;
                }

                binding.tvCondition.setVisibility(View.VISIBLE);

                // Once the countdown ends the text switches to the reward amount, and the icon
                // depends on whether scrolling was also done.
                if (timerFinished) {
                    binding.ivCondition.setImageResource(scrollTriggered ? R.drawable.icon_kk_news : R.drawable.icon_kk_gr_news);
                    binding.tvCondition.setText(String.format(getString(R.string.zzal_news_reward_ggul), insertGGulCount));
                } else {
                    // The countdown text is hidden at zero, but a tick that sets timerFinished at
                    // zero takes the branch above instead.
                    if (r == 0) {
                        binding.tvCondition.setVisibility(View.GONE);
                    }
                    binding.ivCondition.setImageResource(scrollTriggered ? R.drawable.icon_kk_tm_news : R.drawable.icon_tm_news);
                    binding.tvCondition.setText(String.format(getString(R.string.zzal_news_reward_timer), r));
                }

                if (isEven) {
                    AnimationHelper.startFade(binding.ivCondition, 0.5f, 1.0f, 300);
                }

                if (isBlink) {
                    AnimationHelper.startFade(binding.tvCondition, 0.5f, 1.0f, 300);
                }
            }
        });
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.popupEnterAnim;
    }

    @Override
    public void finish() {
        // Cleanup runs after super.finish; the timer must be cancelled so ticks stop posting UI
        // updates, and the WebView is blanked and destroyed to release its page.
        super.finish();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        binding.extendedWebview.loadUrl("about:blank");
        binding.extendedWebview.clearCache(true);
        binding.extendedWebview.removeAllViews();
        binding.extendedWebview.destroy();
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.loggable) {
            Log.d(TAG, "onBackPressed --> canGoBack() --> " + binding.extendedWebview.canGoBack());
        }

        // In-page history is walked first; only at the first page does back decide about the
        // reward.
        if (binding.extendedWebview.canGoBack()) {
            binding.extendedWebview.goBack();
        } else {
            // Already rewarded articles skip the claim path and close with the default back
            // handling.
            if (!rewarded) {
                handleExit();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which touches its views and starts loading.
        binding = NewsPickDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
    }
}
