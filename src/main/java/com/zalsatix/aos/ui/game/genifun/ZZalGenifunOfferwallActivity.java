/*
 * Shows an offerwall page whose address arrives in the "intent.param" extra set by startOfferwall.
 * setupOfferwall records that address as the game-portal URL in settings, clears the portal flag,
 * and posts the load to the web view. The close button requests a landing instead of finishing,
 * back walks web history first, and the top lock-screen area opens the accumulate submenu.
 */
package com.zalsatix.aos.ui.game.genifun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;

import app.core.LandingUtil;

import app.ui.binding.ZZalGamePortalOfferwallBinding;

public class ZZalGenifunOfferwallActivity extends ZZalGenifunBaseActivity implements View.OnClickListener {
    private static final String TAG = ZZalGenifunOfferwallActivity.class.getSimpleName();
    private ZZalGamePortalOfferwallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZZalGamePortalOfferwallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extra is null when the activity is started without that key; the null is then stored
        // in settings and loaded as given.
        setupOfferwall(getIntent().getStringExtra("intent.param"));
    }

    private void setupOfferwall(String url) {
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, TAG + " -> init() -> { url: " + url + " }");
        }

        binding.lyAdLoading.getRoot().setVisibility(View.GONE);
        settings.setGamePortalFlag(false);
        settings.setGamePortalUrl(url);

        binding.webview.setFocusableInTouchMode(true);
        binding.componentHeaderView.setTitle(getString(R.string.zzal_game_title));
        binding.componentHeaderView.setBack(this::onCloseClicked);
        binding.webview.post(() -> loadOfferwallUrl(url));
        binding.lyContentTopShowLockscreen.setOnClickListener(this);
    }

    private void onCloseClicked(View view) {
        // Closing requests a landing with code "000000" instead of finishing this activity
        // directly.
        LandingUtil.requestLanding(this, "000000", null);
    }

    private void loadOfferwallUrl(String url) {
        binding.webview.loadUrl(url);
    }

    public static void startOfferwall(Activity activity, String eventId, String params) {
        Intent intent = new Intent(activity, ZZalGenifunOfferwallActivity.class);
        intent.putExtra("intent_param_event_id", eventId);
        intent.putExtra("intent.param", params);
        // The request code 3600 matches the game screen's, and the slide-in animation comes from
        // AppConfig rather than DebugConfig.
        activity.startActivityForResult(intent, 3600);
        final Pair<Integer, Integer> animation = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(animation.first, animation.second);
    }

    @Override
    public void onBackPressed() {
        // Back walks the offerwall's web history before leaving the screen.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.lyContentTopShowLockscreen.getId()) {
            ZzalAccumulateSubMenuActivity.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.webview.releaseWebView();
    }
}
