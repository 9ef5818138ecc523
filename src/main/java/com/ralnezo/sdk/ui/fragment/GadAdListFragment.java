/*
 * Loads the ads through a ViewModel scoped to this fragment. It narrows them with the page's
 * filter, drops the keys the user hid, and puts the rest in the adapter. A tap sets the tapped ad
 * as the current ad before opening a page over the list, so the opened page reads it from the
 * shared repository. A swipe callback attached to the list handles hiding. Callers can run reload
 * again to refresh.
 */
package com.ralnezo.sdk.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdListBinding;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.ui.GadDialogActivity;
import com.ralnezo.sdk.ui.adapter.AdvertisementAdapter;
import com.ralnezo.sdk.viewmodel.GadListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the ad list: the server's ads of the page's filter, less the ads the user hid (swiped away). Tapping
 * an ad opens its detail, or, for a mission the user went on with, the form that sends its proof.
 */
public class GadAdListFragment extends BaseGadFragment {
    public GadFragmentAdListBinding binding;
    public GadListViewModel viewModel;
    public AdvertisementAdapter adapter;
    /**
     * Null means every ad is shown. It must be set before the view is created, since the first
     * reload runs in onViewCreated.
     */
    private AdTypeFilter filter;

    public void setFilter(AdTypeFilter filter) {
        this.filter = filter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GadListViewModel.class);
        adapter = new AdvertisementAdapter((v, advertisement) -> {
            // Set before the page opens, because the detail and mission pages take the ad from the
            // current advertisement and not from arguments.
            viewModel.setCurrentAdvertisement(advertisement);
            List<String> missions = viewModel.getLocalMissionList().getValue();
            // Only a type 3 ad whose key is in the locally kept mission list goes to the proof
            // form; every other ad, including type 3 ads not started, opens the detail.
            if (advertisement.getType() == 3 && missions != null && missions.contains(advertisement.getKey())) {
                ((GadDialogActivity) requireActivity()).showPage(new AdMissionFragment());
            } else {
                ((GadDialogActivity) requireActivity()).showPage(new AdDetailFragment());
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.list.setAdapter(adapter);
        // Swiping a row is handled by the hide callback, which works on this fragment.
        new ItemTouchHelper(new HideAdSwipeCallback(this)).attachToRecyclerView(binding.list);
        // The first load shows the progress indicator; callers can reload without it.
        reload(true);
    }

    public void reload(boolean progress) {
        if (progress) {
            showProgress();
        }
        viewModel.getAdvertisements(filter).observe(getViewLifecycleOwner(), response -> {
            // Hidden on every answer, so a failed load does not leave the spinner up.
            hideProgress();
            // A null response stands for a failed request, shown as a generic load error.
            if (response == null) {
                Toast.makeText(requireContext(), R.string.gad_sdk_error_msg_get_advertisements, Toast.LENGTH_SHORT).show();
                return;
            }
            if (response.getCode() != 0) {
                Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Null items become an empty list, so the filter and loop below need no null checks.
            List<Advertisement> ads = response.getItems() == null ? new ArrayList<>() : response.getItems();
            if (filter != null) {
                ads = filter.filter(ads);
            }
            // The hidden keys are read when the answer arrives, so keys hidden during the request
            // are left out too; a null list hides nothing.
            List<String> hidden = viewModel.getHiddenList().getValue();
            List<Advertisement> shown = new ArrayList<>();
            for (Advertisement ad : ads) {
                if (hidden == null || !hidden.contains(ad.getKey())) {
                    shown.add(ad);
                }
            }
            // The adapter keeps this list as it is, so it is replaced whole instead of edited.
            adapter.ads = shown;
            adapter.notifyDataSetChanged();
            // The empty view follows what is left after the filter and the hidden keys, not the
            // server's count.
            binding.empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
