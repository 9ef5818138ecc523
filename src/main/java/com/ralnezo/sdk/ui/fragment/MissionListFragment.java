/*
 * Shows the mission list. On activity creation it sets up the toolbar, attaches a MissionAdapter
 * to the list and observes the missions LiveData from a GadMissionListViewModel. Each emission
 * goes to showMissions, which hides the progress indicator and then either reports a null result
 * with a toast or hands the items to the adapter and toggles the empty view.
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
import com.ralnezo.sdk.databinding.GadFragmentMissionListBinding;
import com.ralnezo.sdk.model.MissionListResponse;
import com.ralnezo.sdk.ui.adapter.MissionAdapter;
import com.ralnezo.sdk.viewmodel.GadMissionListViewModel;

public class MissionListFragment extends BaseGadFragment {
    public MissionAdapter adapter;
    public GadFragmentMissionListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_mission_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its data survive configuration changes
        // and are cleared when the fragment is finally destroyed.
        GadMissionListViewModel viewModel = new ViewModelProvider(this).get(GadMissionListViewModel.class);
        binding.toolbar.setNavigationIcon(R.drawable.gad_sdk_ic_baseline_close);
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        binding.toolbar.setTitleTextColor(Color.WHITE);
        binding.toolbar.setTitle(R.string.gad_sdk_mission_list);
        adapter = new MissionAdapter((v, mission) -> {

        });
        binding.missionList.setAdapter(adapter);
        // The view lifecycle owner stops delivery once the view is destroyed, so showMissions is
        // not called against a binding whose view is gone.
        viewModel.getMissions().observe(getViewLifecycleOwner(), this::showMissions);
    }

    /**
     * Null is treated as a failed load. The adapter and the empty view are then left as they were.
     */
    public final void showMissions(MissionListResponse missionList) {
        // Progress is hidden first so that it clears on both failure and success.
        hideProgress();
        if(missionList == null) {
            Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_get_missions, Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.missions = missionList.getItems();
        adapter.notifyDataSetChanged();
        // The empty view shows when the items are null or empty and hides otherwise. For example,
        // an empty list gives VISIBLE and three items give GONE.
        binding.empty.setVisibility(missionList.getItems() != null && missionList.getItems().size() > 0 ? View.GONE : View.VISIBLE);
    }

}
