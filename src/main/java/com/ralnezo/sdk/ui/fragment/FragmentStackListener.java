/*
 * Listens for fragment back-stack changes and asks the AdDetailFragment to recompute its secure
 * flag each time the stack changes.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.fragment.app.FragmentManager;

public final class FragmentStackListener implements FragmentManager.OnBackStackChangedListener {
    public final AdDetailFragment fragment;

    public FragmentStackListener(AdDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        fragment.updateSecureFlag();
    }
}
