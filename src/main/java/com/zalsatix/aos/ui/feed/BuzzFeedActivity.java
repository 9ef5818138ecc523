/*
 * Screen that inflates the feed layout and hands itself to the SDK manager to show the benefit
 * hub. When destroyed, it saves the current day of the year in settings as the last day the feed
 * was viewed.
 */
package com.zalsatix.aos.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.ZenvitecSdkManager;
import app.ui.binding.ZenvitecFeedBinding;

import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.library.support.util.DatetimeUtils;

public class BuzzFeedActivity extends AppBaseBannerActivity {

    private ZenvitecFeedBinding binding;

    /** Opens the benefit feed; isLuckyBox asks for the lucky box, which this feed screen doesn't hold. */
    public static void start(Activity activity, boolean isLuckyBox) {
        activity.startActivity(new Intent(activity, BuzzFeedActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZenvitecFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Called after setContentView so the hub opens over an already inflated layout.
        ZenvitecSdkManager.showBuzzBenefitHub(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved on destroy, so leaving the screen by any route records today's day-of-year.
        settings.setLastFeedDayOfYear(DatetimeUtils.getCurrentDayOfYear());
    }
}
