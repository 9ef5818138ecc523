/*
 * Builds the list screen's toolbar and a view pager whose tabs come from TabLayoutMediator. The
 * help desk menu item opens its page over the list through the activity. A listener on the parent
 * fragment manager's back stack calls updateScreenshotPolicy, so coming back from a page can lift
 * the screenshot block. The listener is added when the view is made and removed when it is
 * destroyed.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentListBinding;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.ui.GadDialogActivity;

import java.util.List;

/**
 * The offerwall's list screen: a toolbar with the help desk and the pages of ads (all ads; with cpsShown, shopping
 * ads on a page of their own).
 */
public class GadListFragment extends BaseGadFragment {
    public GadFragmentListBinding binding;
    public boolean cpsShown;
    public AdTypeFilter filter;
    /**
     * One instance for this fragment's life, so the same object that is added can be removed in
     * onDestroyView.
     */
    private final GadListFragmentCallbacks stackListener = new GadListFragmentCallbacks(this);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        // Close ends the whole offerwall activity, not just this page.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().finish());
        binding.toolbar.setTitle(R.string.gad_sdk_title);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.getMenu().add(R.string.gad_sdk_help_desk)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    ((GadDialogActivity) requireActivity()).showPage(new HelpDeskFragment());
                    return true;
                });
        // The pager adapter takes this fragment twice, as its host and as a second argument.
        binding.pager.setAdapter(new ListPagerAdapter(this, this));
        new TabLayoutMediator(binding.tab, binding.pager, (tab, position) ->
                tab.setText(position == 0 ? R.string.gad_sdk_tab_all : R.string.gad_sdk_tab_shopping)).attach();
        // Registered on the parent manager, where the detail pages are stacked, so each push and
        // pop reaches this fragment.
        getParentFragmentManager().addOnBackStackChangedListener(stackListener);
    }

    @Override
    public void onDestroyView() {
        // Removed here so a recreated view does not add a second listener or leave one on a dead
        // view.
        getParentFragmentManager().removeOnBackStackChangedListener(stackListener);
        super.onDestroyView();
    }

    /** Screenshots are allowed while the list is the screen's top page (an ad's detail forbids them). */
    public void updateScreenshotPolicy() {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        Fragment top = null;
        // Scans from the last fragment back, so the most recently added visible fragment counts as
        // the top.
        for (int i = fragments.size() - 1; i >= 0 && top == null; i--) {
            if (fragments.get(i) != null && fragments.get(i).isVisible()) {
                top = fragments.get(i);
            }
        }
        // This only clears FLAG_SECURE; with another page on top the flag is left as that page set
        // it.
        if (top == this) {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
