/*
 * Shows a coupon-invite screen. The invite button starts the shared invite flow with the argument
 * 3, and the close image finishes the activity. start() is the static entry point that launches
 * this screen from any Activity, with no extras. onCreate also copies the dynamic-link and event
 * sections of the invite remote config into fields.
 */
package com.zalsatix.aos.ui.invite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.ui.binding.InventoryCouponInviteBinding;
import config.InviteConfig;
import config.SocialMetaConfig;
import core.AppFeatures;
import app.core.RemoteConfigLoader;

public class InviteCouponActivity extends AppBaseActivity implements View.OnClickListener {

    private InventoryCouponInviteBinding binding;

    private SocialMetaConfig dynamicLinkInfo;
    private InviteConfig promotionInfo;

    private void openShareFlow() {
        AppFeatures.shareInvite(this, 3);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Views are matched by their bound IDs; any other view is ignored.
        if (viewId == binding.inviteButton.getId()) {
            openShareFlow();
        } else if (viewId == binding.pageCloseImage.getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InventoryCouponInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.inviteButton.setOnClickListener(this);
        binding.pageCloseImage.setOnClickListener(this);

        dynamicLinkInfo = RemoteConfigLoader.getInviteRemoteConfig().dynamicLink;
        // Reads the event section of the same remote config object that supplied dynamicLinkInfo.
        promotionInfo = RemoteConfigLoader.getInviteRemoteConfig().event;
    }

    /**
     * Builds a plain explicit Intent with no extras; the caller's default transition applies.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InviteCouponActivity.class);
        activity.startActivity(intent);
    }
}
