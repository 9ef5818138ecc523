/*
 * Shows the update prompt, with its layout and text taken from the update type in
 * AppConfig.sharedConfig, all set once in onCreate. The forced type shows only the update button,
 * the optional type also shows the later button, and the none type closes the screen at once.
 * Tapping later stores the latest version code as skipped and closes the screen. Tapping update
 * opens the market URL from OfferwallLauncher and then asks the application to finish its
 * activities. Back presses are ignored, so while the prompt shows, the buttons are the only way
 * out.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;

import app.core.OfferwallLauncher;

import app.ui.binding.UpdatePopupBinding;

/**
 * 앱 업데이트 안내 팝업 Activity (강제 업데이트 / 선택 업데이트)
 */

public class PopupUpdateActivity extends AppBaseActivity implements View.OnClickListener
{
    //----------------------------------------------------------------------------------------------
    // static
    //----------------------------------------------------------------------------------------------

    public static final String TAG = PopupUpdateActivity.class.getSimpleName();

    //----------------------------------------------------------------------------------------------
    // member variables
    //----------------------------------------------------------------------------------------------

    private UpdatePopupBinding binding;


    //----------------------------------------------------------------------------------------------
    // override methods
    //----------------------------------------------------------------------------------------------

    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        // Leaves without an exit animation, the same no-transition pair used when the market
        // intent starts.
        return TransitionAnimations.noTransition;
    }


    @Override
    public void onBackPressed() { }


    @Override
    public void onClick(View view)
    {
        int viewId = view.getId();
        if(viewId == binding.updateLater.getId())
        {
            // Stores the latest version code as the skipped one, so the user's choice lasts after
            // this screen is gone.
            settings.setSkippedVersionCode(AppConfig.sharedConfig.getLastVersionCode());
            finish();
        }
        else if(viewId == binding.updateNow.getId())
        {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(OfferwallLauncher.getMarketUrl()));
            // The market screen is started first and only then is the application asked to finish
            // its activities, so the update request goes out before this prompt is torn down.
            startActivityWithTransition(marketIntent, TransitionAnimations.noTransition);
            ((AppApplication) getApplication()).finishAllActivities(this);
        }
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // inflate
        binding = UpdatePopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // listeners
        binding.updateLater.setOnClickListener(this);
        binding.updateNow.setOnClickListener(this);

        // view setting
        try
        {
            // Any exception while reading the config or filling the views is reported to
            // Crashlytics and swallowed, leaving the views as the layout defined them.
            switch(AppConfig.sharedConfig.getUpdateType())
            {
                case FORCE:
                    binding.updateNow.setVisibility(View.VISIBLE);
                    binding.updateLater.setVisibility(View.GONE);
                    binding.alertMessage.setText(AppConfig.sharedConfig.getForceUpdateMessage());
                    break;

                case OPTIONAL:
                    binding.updateNow.setVisibility(View.VISIBLE);
                    binding.updateLater.setVisibility(View.VISIBLE);
                    binding.alertMessage.setText(AppConfig.sharedConfig.getOptionalUpdateMessage());
                    break;

                case NONE:
                    // A none type means there is nothing to update, so the screen closes before
                    // the user sees it.
                    finish();
                    break;
            }
        }
        catch(Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
