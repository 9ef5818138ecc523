/*
 * Pager adapter for GadListFragment that shows one ad-list page, or two when the parent's cpsShown
 * is set. Page 0 uses the parent's filter with type 5 added to its blocked types, and page 1 shows
 * only type 5, so the two pages split the ads by type. With a single page, the tab bar is hidden.
 */
package com.ralnezo.sdk.ui.fragment;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralnezo.sdk.filter.AdTypeFilter;

import java.util.List;

public final class ListPagerAdapter extends FragmentStateAdapter {
    public final SparseArray<GadAdListFragment> fragments = new SparseArray<>();
    public final GadListFragment parentFragment;

    /**
     * parentFragment supplies the state read here, while parent only serves as the
     * FragmentStateAdapter's host.
     */
    public ListPagerAdapter(GadListFragment parentFragment, GadListFragment parent) {
        super(parent);
        this.parentFragment = parentFragment;
    }

    @Override
    public int getItemCount() {
        return parentFragment.cpsShown ? 2 : 1;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        GadAdListFragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = new GadAdListFragment();
            // Without cpsShown, page 0 receives the parent's filter as is, which may be null.
            if (position == 0) {
                if (parentFragment.cpsShown) {
                    if (parentFragment.filter == null) {
                        parentFragment.filter = new AdTypeFilter();
                    }
                    // The first page leaves out type 5, which the second page shows
                    List<Integer> types = parentFragment.filter.getBlocks();
                    types.add(5);
                    parentFragment.filter.blockTypes(types.toArray(new Integer[0]));
                } else {
                    parentFragment.binding.tab.setVisibility(View.GONE);
                }
                fragment.setFilter(parentFragment.filter);
            } else {
                AdTypeFilter filter = new AdTypeFilter();
                filter.setTypes(5);
                fragment.setFilter(filter);
            }
        }
        return fragment;
    }
}
