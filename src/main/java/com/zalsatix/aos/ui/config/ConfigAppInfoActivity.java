/*
 * The settings "info" screen shows the app version, shows an update button and badge when the
 * shared config reports an update, and links to the terms and license screens. onCreate registers
 * every tappable view with the single onClick, which dispatches by view id. Term links start
 * TermDetailActivity with a type string in "intent.param" and this screen's currentScreen in
 * "intent.referrer". TermDetailActivity compares that referrer with this class's simple name to
 * pick a back arrow and a slide exit. The update button opens the market URL from
 * OfferwallLauncher.
 */
package com.zalsatix.aos.ui.config;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;
import com.zalsatix.aos.biz.entity.domain.VersionInfo;
import com.zalsatix.aos.ui.common.TermDetailActivity;

import app.core.OfferwallLauncher;

import app.ui.binding.ConfigAppInfoBinding;

/**
 * "정보" 메뉴
 */
public class ConfigAppInfoActivity extends AppBaseActivity implements View.OnClickListener
{
    //----------------------------------------------------------------------------------------------
    // static
    //----------------------------------------------------------------------------------------------

    public static final String TAG = ConfigAppInfoActivity.class.getSimpleName();

    //----------------------------------------------------------------------------------------------
    // member variables
    //----------------------------------------------------------------------------------------------

    private ConfigAppInfoBinding binding;


    @Override
    public void onClick(View view)
    {
        // Shared by the branches below; each branch assigns it only when that branch is taken.
        Intent intent;
        int viewId = view.getId();

        // Each branch compares the clicked id with a bound view's id; an id that matches none of
        // them does nothing.
        if(viewId == binding.btnTextAppUpdate.getId())
        {
            // 마켓으로 이동
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(OfferwallLauncher.getMarketUrl()));
            startActivityWithTransition(intent, TransitionAnimations.noTransition);
        }
        else if(viewId == binding.tvConfigAppInfoTermsServiceInformation.getId())
        {
            // 서비스 이용약관
            intent = new Intent(this, TermDetailActivity.class);
            intent.putExtra("intent.referrer", currentScreen);
            // The term links differ only in this param string, which TermDetailActivity maps to a
            // term type: service 1, privacy 7, location 3.
            intent.putExtra("intent.param", "intent.type.service");
            startActivityWithTransition(intent, TransitionAnimations.slideEnterAnim);
        }
        else if(viewId == binding.tvConfigAppInfoTermsPrivacyInformation.getId())
        {
            // 개인정보 처리방침
            intent = new Intent(this, TermDetailActivity.class);
            intent.putExtra("intent.referrer", currentScreen);
            intent.putExtra("intent.param", "intent.type.privacy");
            startActivityWithTransition(intent, TransitionAnimations.slideEnterAnim);
        }
        else if(viewId == binding.tvConfigAppInfoTermsLocationInformation.getId())
        {
            // 위치기반 서비스 이용약관
            intent = new Intent(this, TermDetailActivity.class);
            intent.putExtra("intent.referrer", currentScreen);
            intent.putExtra("intent.param", "intent.type.location");
            startActivityWithTransition(intent, TransitionAnimations.slideEnterAnim);
        }
        else if(viewId == binding.tvConfigAppInfoLicense.getId())
        {
            // 라이센스
            startActivityWithTransition(new Intent(this, ConfigLicenseInfoActivity.class), TransitionAnimations.slideEnterAnim);
        }
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // inflate
        binding = ConfigAppInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // listener
        binding.btnTextAppUpdate.setOnClickListener(this);
        binding.tvConfigAppInfoTermsServiceInformation.setOnClickListener(this);
        binding.tvConfigAppInfoTermsPrivacyInformation.setOnClickListener(this);
        binding.tvConfigAppInfoTermsLocationInformation.setOnClickListener(this);
        binding.tvConfigAppInfoLicense.setOnClickListener(this);

        // The header back button simply closes the screen; the slide exit comes from
        // getExitTransition.
        binding.componentHeaderView.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvConfigAppInfoVersion.setText(AppConfig.appVersion);

        // The badge and the update button appear for any update type other than NONE, forced or
        // optional alike, and a null shared config counts as no update. The badge uses INVISIBLE,
        // so it keeps its layout space, while the button uses GONE and gives its space up.
        if(AppConfig.sharedConfig != null)
        {
            if(VersionInfo.UpdateType.NONE != AppConfig.sharedConfig.getUpdateType())
            {
                binding.ivBadge.setVisibility(View.VISIBLE);
                binding.btnTextAppUpdate.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.ivBadge.setVisibility(View.INVISIBLE);
                binding.btnTextAppUpdate.setVisibility(View.GONE);
            }
        }
        else
        {
            binding.ivBadge.setVisibility(View.INVISIBLE);
            binding.btnTextAppUpdate.setVisibility(View.GONE);
        }
    }


    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        // A slide exit, the counterpart of the slideEnterAnim this screen uses when it opens its
        // child screens.
        return TransitionAnimations.slideExitAnim;
    }
}
