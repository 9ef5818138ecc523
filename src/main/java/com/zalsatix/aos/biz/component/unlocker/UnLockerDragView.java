/*
 * View for the unlocker drag that switches between a default indicator image and a counter layout,
 * with a progress indicator and an optional pulse on an image. Construction inflates
 * UnlockerDragLayoutBinding, loads five state drawables from the UnLockerDragView styleable and
 * sets the progress range. Each show method records a DragState, shows its drawable and stops the
 * pulse, except showIdle, which chooses a layout by ggulCount. setGGulCount updates the counter
 * text and reapplies the idle layout only while the state is IDLE.
 */
package com.zalsatix.aos.biz.component.unlocker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import app.core.GgulTimeChecker;
import app.ui.binding.UnlockerDragLayoutBinding;
import android.animation.AnimatorListenerAdapter;
import com.zalsatix.aos.biz.base.AppConfig;

import java.util.Locale;

public class UnLockerDragView extends RelativeLayout {
    public enum DragState {
        IDLE,
        ENTER,
        EXIT,
        START,
        END
    }

    protected UnlockerDragLayoutBinding binding;

    protected Drawable idleDrawable;
    protected Drawable dropEnterDrawable;
    protected Drawable dropExitDrawable;

    protected Drawable dragStartDrawable;
    protected Drawable dragEndDrawable;

    /**
     * Each show method writes it; within this class only the IDLE check in setGGulCount reads it.
     */
    protected DragState state;

    /**
     * Zero means the idle view shows the default indicator and no pulse can start; any positive
     * count switches idle to the counter layout.
     */
    protected int ggulCount;

    public UnLockerDragView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        this.state = DragState.IDLE;
        this.ggulCount = 0;

        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.UnLockerDragView);
        readAttributes(array);
    }

    public UnLockerDragView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        this.state = DragState.IDLE;
        this.ggulCount = 0;

        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.UnLockerDragView, defStyle, 0);
        readAttributes(array);
    }

    /**
     * Inflates before reading anything, since the binding must exist before the progress range is
     * set. A drawable attribute left out of the layout comes back null, and showing it later
     * clears the indicator image.
     */
    private void readAttributes(TypedArray array) {
        binding = UnlockerDragLayoutBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );

        idleDrawable = array.getDrawable(R.styleable.UnLockerDragView_drawable_idle);
        dropEnterDrawable = array.getDrawable(R.styleable.UnLockerDragView_drawable_drop_enter);
        dropExitDrawable = array.getDrawable(R.styleable.UnLockerDragView_drawable_drop_exit);

        dragStartDrawable = array.getDrawable(R.styleable.UnLockerDragView_drawable_drag_start);
        dragEndDrawable = array.getDrawable(R.styleable.UnLockerDragView_drawable_drag_end);

        // The range runs from 0 to the reward interval from GgulTimeChecker, read once at
        // construction.
        binding.progressIndicator.setProgressMax(GgulTimeChecker.getRewardInterval());
        binding.progressIndicator.setProgressMin(0);

        array.recycle();
    }

    void setPulseAnimation(boolean on) {
        if (on && ggulCount > 0) {
            // Scales x from 1.0 to 0.95 and y from 0.90 to 1.05 about the middle of the image's
            // bottom edge, so that edge stays put.
            Animation scaleAnimation = new ScaleAnimation(
                    1.0f, 0.95f,
                    0.90f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.0f
            );

            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            // Infinite reversed repeats make each 300 ms pass run back the other way until
            // cancelled.
            scaleAnimation.setRepeatMode(Animation.REVERSE);

            binding.ggulPotImage.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
        else if (binding.ggulPotImage.getAnimation() != null) {
            binding.ggulPotImage.getAnimation().cancel();
            binding.ggulPotImage.setAnimation(null);
        }
    }

    public void showDragEnd() {
        if (AppConfig.loggable) Log.d("unlocker", "LockerDragView#onViewDragEnd");

        this.state = DragState.END;

        binding.defaultIndicatorImage.setImageDrawable(dragEndDrawable);

        binding.defaultIndicatorLayout.setVisibility(VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(GONE);

        setPulseAnimation(false);
    }

    public void showDragStart() {
        if (AppConfig.loggable) Log.d("unlocker", "LockerDragView#onViewDragStart");

        this.state = DragState.START;

        binding.defaultIndicatorImage.setImageDrawable(dragStartDrawable);

        binding.defaultIndicatorLayout.setVisibility(VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(GONE);

        setPulseAnimation(false);
    }

    public void showDropEnter() {
        if (AppConfig.loggable) Log.d("unlocker", "LockerDragView#onViewDropEnter");

        this.state = DragState.ENTER;

        binding.defaultIndicatorImage.setImageDrawable(dropEnterDrawable);

        binding.defaultIndicatorLayout.setVisibility(VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(GONE);

        setPulseAnimation(false);
    }

    public void showDropExit() {
        if (AppConfig.loggable) Log.d("unlocker", "LockerDragView#onViewDropExit");

        this.state = DragState.EXIT;

        binding.defaultIndicatorImage.setImageDrawable(dropExitDrawable);

        binding.defaultIndicatorLayout.setVisibility(VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(GONE);

        setPulseAnimation(false);
    }

    /**
     * Unlike the other show methods, this one leaves the pulse as it is. A count of 3 hides the
     * default layout and shows the counter; a count of 0 does the reverse.
     */
    public void showIdle() {
        if (AppConfig.loggable) Log.d("unlocker", "LockerDragView#onViewIdle -> { ggulCount: " + ggulCount + " }");

        this.state = DragState.IDLE;

        binding.defaultIndicatorImage.setImageDrawable(idleDrawable);

        binding.defaultIndicatorLayout.setVisibility(ggulCount > 0 ? GONE : VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(ggulCount > 0 ? VISIBLE : GONE);
    }

    public void animateProgress(long dropDelay, float progress, AnimatorListenerAdapter listener) {
        binding.progressIndicator.animateProgress(
                dropDelay,
                progress,
                listener
        );
    }

    public void setGGulCount(int count) {
        ggulCount = count;
        // Uses the default locale's grouping; 12345 becomes "12,345" in an English locale.
        binding.ggulCounterText.setText(
                String.format(
                        Locale.getDefault(),
                        "%,d",
                        count
                )
        );

        // During a drag, the new count only appears once showIdle runs again.
        if (state == DragState.IDLE) {
            showIdle();
        }
    }

    public void setGGullLimitOver(boolean isOver) {
        // Border and center always get the same color, one for the over-limit case and another
        // otherwise.
        if (isOver) {
            binding.progressIndicator.setProgressBorderColor(Color.parseColor("#8e8d9c"));
            binding.progressIndicator.setProgressCenterColor(Color.parseColor("#8e8d9c"));
        } else {
            binding.progressIndicator.setProgressBorderColor(Color.parseColor("#ff7043"));
            binding.progressIndicator.setProgressCenterColor(Color.parseColor("#ff7043"));
        }
    }

    public void setProgressValue(float value) {
        binding.progressIndicator.setProgressValue(value);
    }
}
