/*
 * Shows a help-desk screen with a toolbar whose close icon triggers the activity's back handling,
 * and a tab strip bound to a paged view whose pages come from a MainPagerAdapter.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentHelpDeskBinding;

public class HelpDeskFragment extends Fragment {
    public GadFragmentHelpDeskBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach flag is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_help_desk, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        binding.toolbar.setTitle(R.string.gad_sdk_help_desk);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        MainPagerAdapter adapter = new MainPagerAdapter(this, getChildFragmentManager());
        // Keeps two pages on each side of the visible one alive, so switching between nearby tabs
        // does not recreate their fragments.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
        // Runs after the adapter is set because the tab strip builds its tabs from the pager's
        // current adapter.
        binding.tab.setupWithViewPager(binding.pager);
    }
}
