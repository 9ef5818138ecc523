/*
 * Fills each mission row by hand instead of through layout variables: the ad's title, a review
 * label and the date. A tap anywhere on the row hands that mission to the listener. The owner
 * assigns missions and tells the adapter that the data changed.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemMissionBinding;
import com.ralnezo.sdk.model.Mission;
import com.ralnezo.sdk.ui.DateBindingAdapter;

import java.util.List;

/** The rows of the mission list: the mission's ad, its review state and its date. */
public class MissionAdapter extends RecyclerView.Adapter<MissionAdapter.Holder> {
    /**
     * Set by the owner; null means no rows.
     */
    public List<Mission> missions;
    private final OnMissionClickListener listener;

    public MissionAdapter(OnMissionClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gad_item_mission,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Mission mission = missions.get(position);
        // A mission without an ad shows an empty title instead of failing.
        holder.binding.campaign.setText(mission.getAdvertisement() == null ? "" : mission.getAdvertisement().getTitle());
        // Only status 1 reads as done; any other value, 0 included, shows as still in review.
        holder.binding.state.setText(mission.getStatus() == 1 ? R.string.gad_sdk_mission_done : R.string.gad_sdk_mission_review);
        // A null or short date is shown as it is, through the shared date helper.
        DateBindingAdapter.setDate(holder.binding.date, mission.getUpdated_at());
        // The whole row is the tap target here, unlike the ad list, where only the header is.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, mission));
    }

    @Override
    public int getItemCount() {
        // Null counts as empty.
        return missions == null ? 0 : missions.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final GadItemMissionBinding binding;

        Holder(GadItemMissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
