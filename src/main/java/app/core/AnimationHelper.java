/*
 * Provides one-shot view animations for fading, pop-in scaling and sliding, plus a listener base
 * class with empty callbacks. Each public entry point picks durations and values and then calls
 * one of four starters: startFade, startFadeWithListener, scaleAndFade or startTranslate. Each
 * starter builds a new Animation or AnimationSet and starts it on the view. The show and hide
 * methods change the view's visibility before the animation starts.
 */
package app.core;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;

public abstract class AnimationHelper {

    // region Fade Animation

    public static void fadeIn(View view) {
        // 250 ms is the default shared by fadeIn, fadeOut, fadeOutWithDefaultDuration and both
        // slide methods.
        fadeInDuration(view, 250);
    }

    public static void fadeInDuration(View view, int duration) {
        // Only a view that is not already VISIBLE is faded, so repeated calls do not restart the
        // fade. An INVISIBLE view counts as hidden and is faded in.
        if (view.getVisibility() != View.VISIBLE) {
            // Visibility is set before the alpha animation starts, so the view is shown while it
            // goes from 0 to 1.
            view.setVisibility(View.VISIBLE);
            startFade(view, 0.0f, 1.0f, duration);
        }
    }

    public static void fadeOut(View view) {
        fadeOutDuration(view, 250);
    }

    public static void fadeOutDuration(View view, int duration) {
        // The check is against GONE only, so an INVISIBLE view is still animated and ends up GONE.
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
            startFade(view, 1.0f, 0.0f, duration);
        }
    }

    /**
     * The listener may be null, in which case the fade runs without callbacks.
     */
    public static void fadeOutWithDefaultDuration(View view, @Nullable final AnimationListenerAdapter listener) {
        fadeOutWithListener(view, 250, listener);
    }

    public static void fadeOutWithListener(View view, int duration, @Nullable final AnimationListenerAdapter listener) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
            startFadeWithListener(view, 1.0f, 0.0f, duration, listener);
        }
    }

    public static void startFade(View view, float fromAlpha, float toAlpha, long duration) {
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void startFadeWithListener(View view, float fromAlpha, float toAlpha, long duration, @Nullable final AnimationListenerAdapter listener) {
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // A null listener leaves the animation without callbacks, which matches startFade.
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    // endregion

    // region Scale Animation

    public static void popIn(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        // Scales both axes from 0 to 1 and alpha from 0 to 1. The overshoot interpolator makes the
        // view grow briefly past full size before settling.
        scaleAndFade(view, 0f, 1f, 0f, 1f, 0f, 1f, android.R.anim.overshoot_interpolator, duration);
    }

    public static void scaleAndFade(View view, float fromX, float toX, float fromY, float toY, float fromAlpha, float toAlpha, int interpolatorResource, long duration) {
        // Passing true makes every child follow the set's interpolator, so scaling and fading
        // share one curve.
        AnimationSet anim = new AnimationSet(true);
        // fillAfter keeps the final scale and alpha applied after the animation ends.
        anim.setFillAfter(true);
        // A resource id of 0 or less skips loading, and the set keeps its default interpolator.
        if (interpolatorResource > 0) anim.setInterpolator(AnimationUtils.loadInterpolator(view.getContext(), interpolatorResource));

        // Pivots of 0.5 RELATIVE_TO_SELF put the scaling centre in the middle of the view.
        Animation scaling = new ScaleAnimation(
                fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaling.setDuration(duration);
        anim.addAnimation(scaling);

        Animation fading = new AlphaAnimation(fromAlpha, toAlpha);
        fading.setDuration(duration);
        anim.addAnimation(fading);

        view.startAnimation(anim);
    }

    // endregion

    // region Slide Animation

    public static void slideIn(View view, boolean overlapped) {
        view.setVisibility(View.VISIBLE);
        // The Y delta goes from 1 to 0 in units of the view's own height. The view starts one full
        // height below its position and moves up into place.
        startTranslate(view, 0f, 0f, 1f, 0f, 0f, 1f, 250, overlapped);
    }

    public static void slideOut(View view, boolean overlapped) {
        // The view is set GONE right away, then translated from its position down by one own
        // height.
        view.setVisibility(View.GONE);
        startTranslate(view, 0f, 0f, 0f, 1f, 1f, 0f, 250, overlapped);
    }

    public static void startTranslate(View view, float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, float fromAlpha, float toAlpha, long duration, boolean overlapped) {
        AnimationSet animationSet = new AnimationSet(true);
        // overlapped picks the overshoot curve; otherwise the motion decelerates to a stop.
        if (overlapped) {
            animationSet.setInterpolator(AnimationUtils.loadInterpolator(view.getContext(), android.R.anim.overshoot_interpolator));
        } else {
            animationSet.setInterpolator(AnimationUtils.loadInterpolator(view.getContext(), android.R.anim.decelerate_interpolator));
        }

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // RELATIVE_TO_SELF deltas are fractions of the view's size. For example, 1f on a view 200
        // px tall is a 200 px shift.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromXDelta,
                Animation.RELATIVE_TO_SELF, toXDelta,
                Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(duration);
        animationSet.addAnimation(animation);

        view.startAnimation(animationSet);
    }

    // endregion

    public abstract static class AnimationListenerAdapter implements Animation.AnimationListener {
        /**
         * Empty callbacks let a subclass override only what it needs, for example just
         * onAnimationEnd when passed to fadeOutWithListener.
         */
        @Override public void onAnimationStart(Animation animation) { }
        @Override public void onAnimationEnd(Animation animation) { }
        @Override public void onAnimationRepeat(Animation animation) { }
    }

}
