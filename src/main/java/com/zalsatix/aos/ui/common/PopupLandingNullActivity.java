/*
 * Shows a popup with a close button and a link button. Close only finishes the popup. The link
 * opens the store URL from OfferwallLauncher with a view intent and then asks the application to
 * finish its activities. Both the launch and the exit use the no-animation transition pair.
 */
package com.zalsatix.aos.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import binding.PopupLandingNullBinding;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import app.core.OfferwallLauncher;

public class PopupLandingNullActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String TAG = "PopupLandingNullActivity";

    /**
     * Binding 객체
     */
    private PopupLandingNullBinding binding;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * Starts the popup and replaces the default enter animation with the no-transition pair, whose
     * two members are read as the enter and exit animation resource ids.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PopupLandingNullActivity.class);
        activity.startActivity(intent);
        Pair transition = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition(((Integer) transition.first).intValue(), ((Integer) transition.second).intValue());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.closeButton.getId()) {
            finish();
        } else if (id == binding.linkButton.getId()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(OfferwallLauncher.getMarketUrl()));
            // The view intent is started before the application's finishAllActivities call, so the
            // store page is already launched when the app's activities are closed.
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
            ((AppApplication) getApplication()).finishAllActivities(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PopupLandingNullBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeButton.setOnClickListener(this);
        binding.linkButton.setOnClickListener(this);
    }
}
