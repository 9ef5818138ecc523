/*
 * Runs a game in landscape on the shared web base screen and adds an exit flow and a pause
 * overlay. A back press opens a confirmation dialog. Choosing to leave sets isLeaving and requests
 * an interstitial, and the activity finishes when that ad fails or is closed. The overlay appears
 * in onPause unless the user is leaving, and it is hidden again in onResume or when tapped.
 */
package com.zalsatix.aos.ui.game.inapp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.zalsatix.aos.R;

import app.core.DialogHelper;

public class ZZalGameContentLandscapeActivity extends ZZalGameWebBaseActivity {
    /**
     * Selects which interstitial tag string resource is requested; false picks the normal tag.
     */
    private boolean useRandomInterstitial = false;
    /**
     * Set once an ad request starts; after that, back presses are ignored, so only one request is
     * made.
     */
    private boolean isAdRequested = false;
    /**
     * Marks that the user chose to exit, so onPause stops raising the overlay while the ad and
     * finish take over.
     */
    private boolean isLeaving = false;

    private View overlayView;

    /**
     * Shows the loading view and requests the interstitial. Both the failure path and the close
     * path hide the loading view and call finish, which hands the intent extras back to the
     * caller.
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
                // The activity stays open while the ad is on screen; finishing waits for onClosed.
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

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key alone never closes this screen.
        // Leaving happens only through the dialog's negative choice.
        if (!isAdRequested) {
            DialogHelper.createTwoButtonTextDialog(activity, "게임을 종료하시겠습니까?\n종료하시면 하트로 구매한 아이템이 소멸됩니다.", new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    isLeaving = true;
                    showInterstitialAd();
                }
            }).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerView.setVisibility(View.GONE);
        overlayView = findViewById(R.id.ly_on_pause_overlay);
        overlayView.setVisibility(View.GONE);
        overlayView.setOnClickListener(v -> overlayView.setVisibility(View.GONE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shown only when it is not already visible and the user is not leaving, for example when
        // the app goes to the background mid-game.
        if (!isLeaving && overlayView.getVisibility() == View.GONE) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Hides the overlay before the base onResume runs, which clears isPaused.
        if (overlayView.getVisibility() == View.VISIBLE) {
            overlayView.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
