package kr.mibemex.offerwall_sdk.screens.ads;

import androidx.fragment.app.Fragment;

public final class AdFragmentFactory {
    private AdFragmentFactory() {
    }

    /** The ad list of a tab; an empty name is the list of all ads. */
    public static Fragment create(String tabName) {
        return AdListFragment.newInstance(tabName);
    }
}
