/*
 * Shows the final sign-up screen. launchComplete starts it with UTM extras and join_case 0, then
 * applies the slide-enter transition on the calling activity. onCreate reads the extras back with
 * defaults and calls showCompletedState. That method clears the join guide and join complete
 * pending flags and shows the case-1 layout while hiding the case 2–4 title. Back presses are
 * ignored, so the confirm container, which opens MainNewActivity and finishes, is the only way
 * forward.
 */
package com.zalsatix.aos.ui.join;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.ui.binding.ActivityJoinCompleteBinding;
import app.cache.CacheListener;

public class JoinCompleteActivity extends AppBaseActivity implements View.OnClickListener {
    public static final String TAG = "JoinCompleteActivity";

    private ActivityJoinCompleteBinding binding;
    private CacheListener viewModel;

    int joinCase = 0;
    String utmSource;
    String utmMedium;

    final String welcomeGuideEvent = "welcome_ggulette_181025";
    final String welcomeCouponEvent = "welcome_coupon_181025";

    boolean isCompleteFlowActive = true;

    public static void launchComplete(AppBaseActivity activity, String utmSource, String utmMedium) {
        Intent intent = new Intent(activity, JoinCompleteActivity.class);
        intent.putExtra("utm_source", utmSource);
        intent.putExtra("utm_medium", utmMedium);
        // This launcher always passes join_case 0; onCreate's default of 0 matches it.
        intent.putExtra("join_case", 0);

        activity.startActivity(intent);
        Pair transition = AppConfig.TransitionAnimations.slideEnterAnim;
        // overridePendingTransition has to follow startActivity directly to animate this launch;
        // the Pair holds enter and exit animation resources.
        activity.overridePendingTransition((Integer) transition.first, (Integer) transition.second);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.lyContainerConfirm.getId()) {
            // Finishing here means the sign-up screens cannot be reached with back from the main
            // screen.
            startClassAndFinish(MainNewActivity.class, AppConfig.TransitionAnimations.noTransition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJoinCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Scoped to this activity through ViewModelProvider, so it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(CacheListener.class);
        binding.lyContainerConfirm.setOnClickListener(this);

        // Missing extras fall back to 0 and "", so the fields are never null.
        joinCase = IntentUtils.getIntExtra(getIntent(), "join_case", 0);
        utmSource = IntentUtils.getStringExtra(getIntent(), "utm_source", "");
        utmMedium = IntentUtils.getStringExtra(getIntent(), "utm_medium", "");

        showCompletedState();
    }

    /**
     * The case-1 views are shown whatever joinCase holds.
     */
    void showCompletedState() {
        settings.setJoinGuidePending(false);
        settings.setJoinCompletePending(false);
        binding.lyContainerCase1.setVisibility(View.VISIBLE);
        binding.lyLyContainerTitleCase1.setVisibility(View.VISIBLE);
        binding.lyLyContainerTitleCase234.setVisibility(View.GONE);
    }
}
