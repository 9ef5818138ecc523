/*
 * Sub-menu screen that hosts a ZzalContentFragment for "ZZAL_ACCUMULATE" in ly_container, with a
 * PAYBACK banner and a welcome overlay that back or the close controls hide. While the screen is
 * resumed, a broadcast receiver listens for "zzal.action.notification.refresh" and asks the kept
 * fragment to refresh. The receiver is registered in onResume and unregistered in onPause, so
 * these two calls must stay paired. This file never makes the overlay visible; it only hides it.
 */
package com.zalsatix.aos.ui.submenu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ZzalSubMenuBinding;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;

import fragment.ZzalContentFragment;

public class ZzalAccumulateSubMenuActivity extends AppBaseBannerActivity implements View.OnClickListener {

    /**
     * Empty until onCreate assigns this screen's fixed code.
     */
    public String pageCode = "";
    private ZzalContentFragment contentFragment;

    private ZzalSubMenuBinding binding;
    /**
     * Built from the class simple name plus ":page_type", for example
     * "ZzalAccumulateSubMenuActivity:page_type".
     */
    public static final String PAGE_TYPE_KEY = ZzalAccumulateSubMenuActivity.class.getSimpleName() + ":page_type";

    /**
     * A single receiver instance is created per activity and reused for every register and
     * unregister cycle.
     */
    private ZzalAccumulateSubMenuActivity.NotificationRefreshReceiver refreshReceiver = new ZzalAccumulateSubMenuActivity.NotificationRefreshReceiver();

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, ZzalAccumulateSubMenuActivity.class));
        from.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        // Back closes a visible overlay first and stays on the screen; unlike the close controls,
        // it does not record the guide as shown.
        if (binding.welcomeContainer.getVisibility() == View.VISIBLE) {
            binding.welcomeContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.welcomeCloseImage.getId() || viewId == binding.welcomeCloseText.getId()) {
            binding.welcomeContainer.setVisibility(View.GONE);
            // Stores the same flag that ZzalUseSubMenuActivity checks through isSubMenuGuideShown
            // before showing its overlay.
            settings.setSubMenuGuideShown(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzalSubMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner container must be handed to the base class before loadBanner is called below.
        super.setBannerContainer(binding.bannerContainer);

        binding.welcomeCloseImage.setOnClickListener(this);
        binding.welcomeCloseText.setOnClickListener(this);

        pageCode = "102900";
        binding.header.setTitle(R.string.main_sub_menu_zzal_accumulate);
        binding.header.setBack(view -> {
            ZzalAccumulateSubMenuActivity.this.finish();
        });

        // The fragment is kept in a field so that the refresh receiver can reach it later.
        contentFragment = ZzalContentFragment.newInstance("ZZAL_ACCUMULATE");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ly_container, contentFragment);
        transaction.commit();

        loadBanner(BannerType.PAYBACK);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering a receiver that is not registered throws, so this relies on onResume
        // having registered it first.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onResume() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("zzal.action.notification.refresh");
        // From API 33 the receiver is registered as not exported, so it only gets broadcasts sent
        // from within the app or by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, filter);
        }
        super.onResume();
    }

    private class NotificationRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the screen is finishing are ignored.
            if (isFinishing()) {
                return;
            }

            String action = intent.getAction();
            // A broadcast with a null or empty action is dropped before it is matched.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("zzal.action.notification.refresh".equals(action)) {
                // The fragment is assigned in onCreate, before the first onResume, so this check
                // only guards against a missing reference.
                if (contentFragment != null) {
                    contentFragment.refresh();
                }
            }
        }
    }
}
