/*
 * Reward list screen: onCreateView inflates the binding, and onActivityCreated sets up the toolbar
 * and adapter and observes the view model's rewards, passing each emitted value to showRewards. A
 * null value shows an error toast and leaves the list as it was. Otherwise the adapter gets the
 * new items, and the empty view shows when there are none.
 */
package com.ralnezo.sdk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentRewardListBinding;
import com.ralnezo.sdk.model.RewardListResponse;
import com.ralnezo.sdk.ui.adapter.RewardAdapter;
import com.ralnezo.sdk.viewmodel.GadRewardListViewModel;

public class RewardListFragment extends BaseGadFragment {
    public GadFragmentRewardListBinding binding;
    public RewardAdapter adapter;

    public void showRewards(@Nullable RewardListResponse items) {
        // Progress is hidden first, so it disappears on both the failure path and the success
        // path.
        hideProgress();
        if (items == null) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_get_rewards, Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.rewards = items.getItems();
        adapter.notifyDataSetChanged();

        // The empty view appears both for a null item list and for an empty one.
        binding.empty.setVisibility((items.getItems() == null || items.getItems().size() <= 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GadRewardListViewModel viewModel = new ViewModelProvider(this).get(GadRewardListViewModel.class);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setTitle(R.string.gad_sdk_reward_list);

        // Item clicks are ignored; the listener does nothing.
        adapter = new RewardAdapter((view, item) -> {

        });
        binding.rewardList.setAdapter(adapter);

        // Observing with the view lifecycle owner stops the updates once the fragment's view is
        // destroyed.
        viewModel.getRewards().observe(getViewLifecycleOwner(), this::showRewards);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_reward_list, container, false);
        return binding.getRoot();
    }
}
