/*
 * Landing screen whose close button, list link and system back all lead to the same place: each
 * calls startClassAndFinish with MissionMainActivity and the slide-enter pair. The view binding is
 * inflated in onCreate before the two click listeners are attached, and no other state is kept.
 */
package com.zalsatix.aos.ui.mission;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.ui.binding.ActivityMissionLandingBinding;

public class MissionLandingActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String TAG = "MissionLandingActivity";
    private ActivityMissionLandingBinding binding;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMissionLandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyClose.setOnClickListener(this);
        binding.tvMoveToMissionList.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        startClassAndFinish(MissionMainActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
    }

    /**
     * A single handler serves both registered views, so neither view id is checked here; adding a
     * button with a different target would need a branch on view.getId().
     */
    @Override
    public void onClick(View view) {
        startClassAndFinish(MissionMainActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
    }
}
