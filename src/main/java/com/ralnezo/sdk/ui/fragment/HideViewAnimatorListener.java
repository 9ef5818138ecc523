/*
 * Animator listener that, once the animation ends, sets the AdDetailFragment's full-size image
 * view to INVISIBLE, keeping its layout space but no longer drawing it.
 */
package com.ralnezo.sdk.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final AdDetailFragment fragment;

    public HideViewAnimatorListener(AdDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.fullSizeImageView.setVisibility(View.INVISIBLE);
    }
}
