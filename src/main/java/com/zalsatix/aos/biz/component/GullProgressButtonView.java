/*
 * Shows a circular progress indicator, a grouped counter and a pot image that pulses while the
 * count is positive. Progress runs from 0 to the reward interval from GgulTimeChecker. The limit
 * flag only switches the progress border and center between two fixed colors.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.core.GgulTimeChecker;

import app.ui.binding.GgulButtonBinding;

public class GullProgressButtonView  extends RelativeLayout {
    private GgulButtonBinding binding;

    public GullProgressButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GullProgressButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



    /**
     * Called from both constructors, so the binding and progress range exist however the view is
     * created.
     */
    void initView() {
        binding = GgulButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.cpvIndicatorGgulPotProgress.setProgressMax(GgulTimeChecker.getRewardInterval());
        binding.cpvIndicatorGgulPotProgress.setProgressMin(0);
    }

    public void setProgressValue(float value) {
        binding.cpvIndicatorGgulPotProgress.setProgressValue(value);
    }

    private int ggulCount = 0;
    public void setGGulCount(int count) {
        ggulCount = count;
        binding.textIndicatorGgulCounter.setText(String.format(Locale.getDefault(), "%,d", count));
        refreshAnimation();
    }

    /**
     * Border and center share one color, one value for over the limit and another otherwise. The
     * pulse is then refreshed from the count alone.
     */
    public void setGGullLimitOver(boolean isOver) {
        if (isOver) {
            binding.cpvIndicatorGgulPotProgress.setProgressBorderColor(Color.parseColor("#8e8d9c"));
            binding.cpvIndicatorGgulPotProgress.setProgressCenterColor(Color.parseColor("#8e8d9c"));
        } else {
            binding.cpvIndicatorGgulPotProgress.setProgressBorderColor(Color.parseColor("#ff7043"));
            binding.cpvIndicatorGgulPotProgress.setProgressCenterColor(Color.parseColor("#ff7043"));
        }

        refreshAnimation();
    }

    void refreshAnimation() {
        boolean shouldAnim = ggulCount > 0;
        updateAnimation(shouldAnim);
    }

    void updateAnimation(boolean shouldAnim) {
        // The count is rechecked so a direct call with true still stops the pulse at 0. Each pulse
        // call builds a fresh animation that replaces the previous one: width 1.0 to 0.95 and
        // height 0.9 to 1.05, pivoted at the horizontal center and bottom edge, 300 ms, reversing
        // forever.
        if (shouldAnim && ggulCount > 0) {
            ScaleAnimation anim = new ScaleAnimation(1.0f, 0.95f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,1.0f );
            anim.setDuration(300);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            binding.imageIndicatorGgulPot.setAnimation(anim);
            anim.start();
        } else if (binding.imageIndicatorGgulPot.getAnimation() != null) {
            binding.imageIndicatorGgulPot.getAnimation().cancel();
            binding.imageIndicatorGgulPot.setAnimation(null);
        }
    }

}
