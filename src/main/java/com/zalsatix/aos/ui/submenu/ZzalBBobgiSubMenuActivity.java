/*
 * Sub-menu screen that hosts a ZzalContentFragment for "ZZAL_GAME" in ly_container under a PAYBACK
 * banner, using the shared sub-menu layout. onCreate hides the welcome overlay unconditionally as
 * its last step, so the overlay branches in onBackPressed and onClick act only if something else
 * makes it visible. Unlike the accumulate screen, it keeps no fragment reference and registers no
 * refresh receiver.
 */
package com.zalsatix.aos.ui.submenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.binding.ZzalSubMenuBinding;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;

import fragment.ZzalContentFragment;

public class ZzalBBobgiSubMenuActivity extends AppBaseBannerActivity implements View.OnClickListener {

    /**
     * Empty until onCreate assigns this screen's fixed code.
     */
    public String pageCode = "";

    private ZzalSubMenuBinding binding;

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, ZzalBBobgiSubMenuActivity.class));
        from.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        // Back hides a visible overlay first and only leaves the screen when the overlay is
        // already gone.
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
            // Closing through these controls also records in settings that the guide was shown.
            settings.setSubMenuGuideShown(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzalSubMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The banner container must be set before loadBanner runs below.
        super.setBannerContainer(binding.bannerContainer);

        binding.welcomeCloseImage.setOnClickListener(this);
        binding.welcomeCloseText.setOnClickListener(this);

        pageCode = "102903";
        binding.header.setTitle(R.string.main_sub_menu_zzal_bbogi);
        binding.header.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZzalBBobgiSubMenuActivity.this.finish();
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is passed in directly and not stored, so this screen cannot refresh it
        // later.
        transaction.replace(R.id.ly_container, ZzalContentFragment.newInstance("ZZAL_GAME"));
        transaction.commit();

        loadBanner(BannerType.PAYBACK);

        // The overlay is hidden whatever the guide-shown flag in settings says, overriding any
        // layout default.
        binding.welcomeContainer.setVisibility(View.GONE);
    }

}
