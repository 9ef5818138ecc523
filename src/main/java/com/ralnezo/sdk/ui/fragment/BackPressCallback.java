/*
 * Routes a back press to the owning AdDetailFragment so that it hides its full-size image.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AdDetailFragment fragment;

    public BackPressCallback(AdDetailFragment fragment) {
        // The callback is created disabled, so back presses pass through until something enables
        // it.
        super(false);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.hideFullSizeImage();
    }
}
