/*
 * Listens for back-stack changes on a fragment manager and, on every change, asks the held list
 * fragment to reapply its screenshot policy.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.fragment.app.FragmentManager;

public final class GadListFragmentCallbacks implements FragmentManager.OnBackStackChangedListener {
    public final GadListFragment listFragment;

    public GadListFragmentCallbacks(GadListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public final void onBackStackChanged() {
        listFragment.updateScreenshotPolicy();
    }

}
