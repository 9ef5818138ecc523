/*
 * Wraps an inflated banner layout in a FrameLayout and, when its banner area is tapped, opens the
 * feed screen from the hosting activity. Both constructors run initBinding, which looks up the
 * activity once and wires the click listener.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import binding.BenefitNativeBannerBinding;

import com.zenvitec.buzzad.benefit.presentation.nativead.BuzzAdNative;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.ui.feed.BuzzFeedActivity;

public class BenefitNativeBannerView extends FrameLayout {

    private BuzzAdNative buzzAdNative = null;

    private AppBaseActivity activity;
    private BenefitNativeBannerBinding binding;

    private boolean initialized = false;
    private boolean adLoaded = false;
    private long lastLoadTime = 0;

    public BenefitNativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public BenefitNativeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Acts only for clicks on the banner area, and skips the launch when no activity was found or
     * it is finishing, so no screen is started from a host that is going away.
     */
    private void onBannerClick(View view) {
        if (view.getId() == binding.bannerArea.getId()) {
            if (activity != null && !activity.isFinishing()) {
                BuzzFeedActivity.start(activity, false);
            }
        }
    }

    /**
     * Unwraps nested ContextWrapper layers, such as themed wrappers, until it reaches an
     * AppBaseActivity; returns null when the chain ends first.
     */
    private static AppBaseActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppBaseActivity) {
                return (AppBaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    void initBinding() {
        activity = findActivity(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = BenefitNativeBannerBinding.inflate(inflater, this, true);
        binding.bannerArea.setOnClickListener(this::onBannerClick);
    }
}
