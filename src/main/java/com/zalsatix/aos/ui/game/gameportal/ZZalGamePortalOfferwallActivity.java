/*
 * Game portal offerwall screen that loads, in its WebView, the URL passed in the "intent.param"
 * extra. On create it hides the loading overlay, clears the game portal flag, saves the URL in
 * settings, sets the header and then loads the page. Back first walks the WebView history and only
 * leaves the screen when there is none. The header close button requests a landing through
 * LandingUtil instead of finishing, and tapping the top content area launches the accumulate
 * submenu. On destroy the WebView is released.
 */
package com.zalsatix.aos.ui.game.gameportal;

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

public class ZZalGamePortalOfferwallActivity extends ZZalGamePortalBaseActivity implements View.OnClickListener {

    private static final String TAG = ZZalGamePortalOfferwallActivity.class.getSimpleName();

    private ZZalGamePortalOfferwallBinding binding;

    /**
     * The URL is the raw "intent.param" extra, so it is null when the launcher did not set one.
     */
    private void initWithUrl(String url) {
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, TAG + " -> init() -> { url: " + url + " }");
        }

        // The loading overlay is hidden right away rather than after the page finishes loading.
        binding.lyAdLoading.getRoot().setVisibility(View.GONE);

        settings.setGamePortalFlag(false);
        // Saves the URL it is about to show in settings, alongside clearing the portal flag.
        settings.setGamePortalUrl(url);
        binding.webview.setFocusableInTouchMode(true);

        binding.componentHeaderView.setTitle(getString(R.string.zzal_game_title));
        binding.componentHeaderView.setBack(v -> onCloseClicked(v));
        // Loading is posted to the WebView's queue, so it starts after onCreate returns and the
        // view has been attached.
        binding.webview.post(() -> {
            loadPage(url);
        });

        binding.lyContentTopShowLockscreen.setOnClickListener(this);
    }

    private void onCloseClicked(View view) {
        // Close does not call finish here; where the user goes next depends on what LandingUtil
        // does with this fixed code.
        LandingUtil.requestLanding(this, "000000", null);
    }

    private void loadPage(String url) {
        binding.webview.loadUrl(url);
    }

    public static void start(Activity activity, String eventId, String param) {
        Intent intent = new Intent(activity, ZZalGamePortalOfferwallActivity.class);
        intent.putExtra("intent_param_event_id", eventId);
        intent.putExtra("intent.param", param);
        // Request code 3600 and the extra keys match the game portal screen, so callers get
        // results from either screen in the same way.
        activity.startActivityForResult(intent, 3600);
        Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the offerwall are stepped back one at a time before the activity
        // itself closes.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The click listener is registered on this view only, and the id check guards against any
        // other source.
        if (v.getId() == binding.lyContentTopShowLockscreen.getId()) {
            ZzalAccumulateSubMenuActivity.launch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZZalGamePortalOfferwallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initWithUrl(getIntent().getStringExtra("intent.param"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after super.onDestroy has finished the base teardown.
        binding.webview.releaseWebView();
    }
}
