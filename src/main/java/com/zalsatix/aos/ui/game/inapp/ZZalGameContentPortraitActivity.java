/*
 * Runs a game in portrait on the shared web base screen and adds a bottom banner area, an exit
 * flow and a pause overlay. A back press opens a confirmation dialog. On leave, a remote-config
 * ratio decides whether the activity finishes at once or first shows an interstitial, which then
 * finishes it when it fails or is closed. The overlay appears in onPause unless the user is
 * leaving, and it is hidden on resume or when tapped. Closing the banner swaps it for the default
 * banner layout.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;

import java.util.Random;

import app.core.DialogHelper;
import app.core.RemoteConfigLoader;

public class ZZalGameContentPortraitActivity extends ZZalGameWebBaseActivity {
    /**
     * Prefix for this screen's debug log lines.
     */
    public static final String LOG_TAG = "ZZalGameContentPortraitActivity";
    private boolean useRandomInterstitial = false;
    /**
     * Set once an interstitial request starts; later back presses are then ignored.
     */
    private boolean isAdRequested = false;
    /**
     * Marks that the user chose to exit, so onPause no longer raises the overlay.
     */
    private boolean isLeaving = false;

    private FrameLayout bannerContainer;
    private FrameLayout defaultBannerLayout;
    private BannerAdLoader bannerAdLoader;
    private ImageView bannerCloseButton;

    private View overlayView;

    /**
     * Handler for the banner close button; it replaces the ad banner with the default layout.
     */
    private void onCloseClick(View view) {
        removeBottomBanner();
    }

    /**
     * Shows the loading view and requests the interstitial. Both failure and close hide the
     * loading view and call finish, so the screen closes whether or not the ad is seen.
     */
    private void showInterstitialAd() {
        isAdRequested = true;
        adLoadingView.setVisibility(View.VISIBLE);
        String adTagId = useRandomInterstitial
                ? getString(R.string.zzal_game_content_random_interstitial)
                : getString(R.string.zzal_game_content_normal_interstitial);

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this, adTagId, new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void onFailed(AdError adError) {
                adLoadingView.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void onLoaded(InterstitialAdLoader.InterstitialExecutor interstitialExecutor, InterstitialAdType interstitialAdType) {
                adLoadingView.setVisibility(View.GONE);
                // The activity stays open while the ad is on screen; finish waits for onClosed.
                interstitialExecutor.show();
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed(boolean isCompleted) {
                adLoadingView.setVisibility(View.GONE);
                finish();
            }
        });
        interstitialAdLoader.requestAd();
    }

    /**
     * Destroys and clears a banner only when a loader exists. It then always hides the container
     * and close button and shows the default layout, so it also works when no loader was set.
     */
    void removeBottomBanner() {
        if (bannerAdLoader != null) {
            bannerAdLoader.onDestroy();
            bannerContainer.removeAllViews();
        }
        bannerContainer.setVisibility(View.GONE);
        bannerCloseButton.setVisibility(View.GONE);
        defaultBannerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key alone never closes the screen; exit
        // goes only through the dialog's negative choice.
        if (!isAdRequested) {
            DialogHelper.createTwoButtonTextDialog(activity, "게임을 종료하시겠습니까?\n종료하시면 하트로 구매한 아이템이 소멸됩니다.", new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    isLeaving = true;

                    // The ratio is a percentage and the draw is uniform over 1 to 100, so an
                    // interstitial follows for about ratio out of 100 exits.
                    int adsGameFinishRatio = RemoteConfigLoader.getGameAdsConfig().adsGameFinishRatio;
                    int randomNumber = (new Random()).nextInt(100) + 1;

                    if (AppConfig.loggable) {
                        Log.d(AppConfig.appNameUpper, LOG_TAG + " -> onBackPressed -> { ratio:" + adsGameFinishRatio + ",factor:" + randomNumber + " }");
                    }

                    // The interstitial is shown only for the configured percentage of exits
                    if (adsGameFinishRatio != 100 && randomNumber > adsGameFinishRatio) {
                        // Reached when the draw exceeds the ratio. For example, with ratio 30 a
                        // draw of 45 finishes here, while a draw of 30 goes to the ad. A ratio of
                        // 0 or less always lands here; 100 or more never does.
                        finish();
                    } else {
                        showInterstitialAd();
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlayView = findViewById(R.id.ly_on_pause_overlay);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(v -> overlayView.setVisibility(View.GONE));
        bannerContainer = findViewById(R.id.igwa_game_content_bottom_banner);
        defaultBannerLayout = findViewById(R.id.ly_banner_bottom_default);
        bannerCloseButton = findViewById(R.id.iv_game_content_bottom_banner_close);
        // Hidden at start; once made visible, tapping it removes the banner through onCloseClick.
        bannerCloseButton.setVisibility(View.GONE);
        bannerCloseButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Raised only when it is not already visible and the user is not leaving, such as when the
        // app is sent to the background mid-game.
        if (!isLeaving && overlayView.getVisibility() == View.GONE) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Hides the overlay before the base onResume, which clears isPaused.
        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
