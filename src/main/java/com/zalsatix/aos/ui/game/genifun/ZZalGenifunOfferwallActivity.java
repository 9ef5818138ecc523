package com.zalsatix.aos.ui.game.genifun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.DebugConfig;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;

import util.OfferwallLauncher;

import databinding.OfferwallLayoutBinding;

public class ZZalGenifunOfferwallActivity extends ZZalGenifunBaseActivity implements View.OnClickListener {
    private static final String TAG = ZZalGenifunOfferwallActivity.class.getSimpleName();
    private OfferwallLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OfferwallLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupOfferwall(getIntent().getStringExtra("intent.param"));
    }

    private void setupOfferwall(String url) {
        if (DebugConfig.DEBUG) {
            Log.e(DebugConfig.TAG, TAG + " -> init() -> { url: " + url + " }");
        }

        binding.overlayLayout.getRoot().setVisibility(View.GONE);
        AppSettings.setGameFlag(false);
        AppSettings.setOfferwallUrl(url);

        binding.webView.setFocusableInTouchMode(true);
        binding.titleBar.setTitle(getString(R.string.zzal_game_title));
        binding.titleBar.setBack(this::onCloseClicked);
        binding.webView.post(() -> loadOfferwallUrl(url));
        binding.accumulateButton.setOnClickListener(this);
    }

    private void onCloseClicked(View view) {
        OfferwallLauncher.finishWithCode(this, "000000", null);
    }

    private void loadOfferwallUrl(String url) {
        binding.webView.loadUrl(url);
    }

    public static void startOfferwall(Activity activity, String eventId, String params) {
        Intent intent = new Intent(activity, ZZalGenifunOfferwallActivity.class);
        intent.putExtra("intent_param_event_id", eventId);
        intent.putExtra("intent.param", params);
        activity.startActivityForResult(intent, 3600);
        final Pair<Integer, Integer> animation = DebugConfig.AnimationConfig.START_TRANSITION;
        activity.overridePendingTransition(animation.first, animation.second);
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.accumulateButton.getId()) {
            ZzalAccumulateSubMenuActivity.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        binding.webView.destroyWebView();
    }
}
