/*
 * Base for call-to-action buttons that adds four abstract render calls to FrameLayout, one per
 * reward state. Each call gets the button text, and the available state also gets the reward
 * amount.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A native ad's call-to-action button. Subclasses draw each of the ad's reward states.
 */
public abstract class CtaView extends FrameLayout {

    /**
     * The shorter constructors pass a null attribute set and a zero default style down, so every
     * path ends in the three-argument FrameLayout constructor.
     */
    public CtaView(@NonNull Context context) {
        this(context, null);
    }

    public CtaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CtaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void renderViewRewardAvailableState(@NonNull String callToAction, int reward);

    public abstract void renderViewParticipatingState(@NonNull String callToAction);

    public abstract void renderViewParticipatedState(@NonNull String callToAction);

    public abstract void renderViewRewardNotAvailableState(@NonNull String callToAction);
}
