/*
 * Sub-menu screen that hosts a ZzalContentFragment for "ZZAL_USE" in ly_container under a PAYBACK
 * banner, using the shared sub-menu layout. In onCreate it makes the welcome overlay visible only
 * while settings report that the guide has not yet been shown. Closing the overlay with its close
 * controls stores that flag, which stops it from appearing again. Closing it with back only hides
 * it, so the overlay comes back on the next launch.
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

public class ZzalUseSubMenuActivity extends AppBaseBannerActivity implements View.OnClickListener {

    public String pageCode = "";
    private ZzalSubMenuBinding binding;
    /**
     * Built from the class simple name plus ":page_type", for example
     * "ZzalUseSubMenuActivity:page_type".
     */
    public static final String PAGE_TYPE_KEY = ZzalUseSubMenuActivity.class.getSimpleName() + ":page_type";

    public static void launch(Activity from) {
        from.startActivity(new Intent(from, ZzalUseSubMenuActivity.class));
        from.overridePendingTransition(AppConfig.TransitionAnimations.slideEnterAnim.first, AppConfig.TransitionAnimations.slideEnterAnim.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        // Back hides the overlay without setting the flag, so the guide shows again the next time
        // the screen opens.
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
            // Setting the flag keeps the check in onCreate from showing the overlay on later
            // launches.
            settings.setSubMenuGuideShown(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzalSubMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        super.setBannerContainer(binding.bannerContainer);

        binding.welcomeCloseImage.setOnClickListener(this);
        binding.welcomeCloseText.setOnClickListener(this);

        pageCode = "102901";
        binding.header.setTitle(R.string.main_sub_menu_zzal_use);

        // When the guide has already been shown, the visibility is left as it is in the layout
        // rather than set to GONE here.
        if (!settings.isSubMenuGuideShown()) {
            binding.welcomeContainer.setVisibility(View.VISIBLE);
        }

        binding.header.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZzalUseSubMenuActivity.this.finish();
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is passed in directly and not stored in a field.
        transaction.replace(R.id.ly_container, ZzalContentFragment.newInstance("ZZAL_USE"));
        transaction.commit();

        // Called after setBannerContainer above, which gives the banner its container.
        loadBanner(BannerType.PAYBACK);
    }
}
