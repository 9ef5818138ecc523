/*
 * Gives the ad library's call-to-action view its own look: it inflates its own layout and lets
 * callers set the label, reward icon and reward text directly. The four state callbacks from
 * CtaView only write a log line when logging is on, and they leave the bound views unchanged.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import binding.CustomCtaButtonBinding;

import com.zenvitec.buzzad.benefit.presentation.media.CtaView;
import com.zalsatix.aos.biz.base.AppConfig;

public class CustomCTAButtonView extends CtaView {
    private CustomCtaButtonBinding binding;

    public CustomCTAButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public CustomCTAButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * Attaches the inflated layout to this view, so binding is ready before any setter runs.
     */
    private void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = CustomCtaButtonBinding.inflate(inflater, this, true);
    }

    @Override
    public void renderViewParticipatedState(String callToAction) {
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, "CustomCTAButtonView -> renderViewParticipatedState -> callToAction: " + callToAction);
        }
    }

    @Override
    public void renderViewParticipatingState(String callToAction) {
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, "CustomCTAButtonView -> renderViewParticipatingState -> callToAction: " + callToAction);
        }
    }

    /**
     * Only the call-to-action text is logged; the reward amount is not.
     */
    @Override
    public void renderViewRewardAvailableState(String callToAction, int reward) {
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, "CustomCTAButtonView -> renderViewRewardAvailableState -> callToAction: " + callToAction);
        }
    }

    @Override
    public void renderViewRewardNotAvailableState(String callToAction) {
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, "CustomCTAButtonView -> renderViewRewardNotAvailableState -> callToAction: " + callToAction);
        }
    }

    /**
     * Maps an empty text to "보기" and the exact text "더보기" to "자세히보기"; any other text is shown as
     * is. text must not be null, since isEmpty is called on it.
     */
    public void setCtaText(String text) {
        if (text.isEmpty()) {
            binding.ctaText.setText("보기");
        } else if (text.equals("더보기")) {
            binding.ctaText.setText("자세히보기");
        } else {
            binding.ctaText.setText(text);
        }
    }

    /**
     * Sets the image and makes the icon visible in one step.
     */
    public void setRewardIcon(int resId) {
        binding.rewardIcon.setImageResource(resId);
        binding.rewardIcon.setVisibility(VISIBLE);
    }

    public void setRewardText(String text) {
        binding.rewardText.setText(text);
    }
}
