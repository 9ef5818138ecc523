package com.zalsatix.aos.ui.feed;

import android.os.Bundle;

import app.core.ZenvitecSdkManager;
import app.ui.binding.ZenvitecFeedBinding;

import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.library.support.util.DatetimeUtils;

public class BuzzFeedActivity extends AppBaseBannerActivity {

    private ZenvitecFeedBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZenvitecFeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ZenvitecSdkManager.showBuzzBenefitHub(this);
    }

    /**
     * Stores only the day of year when the feed closes, so the same date in a later year gives the
     * same value.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        settings.setLastFeedDayOfYear(DatetimeUtils.getCurrentDayOfYear());
    }
}
