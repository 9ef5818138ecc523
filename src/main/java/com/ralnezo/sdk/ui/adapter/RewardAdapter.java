/*
 * Unlike the mission rows, reward rows bind through layout variables. Each row gets its reward and
 * the click listener, and the layout decides what is shown and what a tap does. The owner assigns
 * rewards and refreshes the adapter.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemRewardBinding;
import com.ralnezo.sdk.model.Reward;

import java.util.List;

/** The rows of the reward list. */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.Holder> {
    /**
     * Set by the owner; null means no rows.
     */
    public List<Reward> rewards;
    private final OnRewardClickListener listener;

    public RewardAdapter(OnRewardClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.gad_item_reward,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.setReward(rewards.get(position));
        // The listener is handed to the layout as a variable, so the tap wiring lives in the
        // layout, not here.
        holder.binding.setCallback(listener);
        // Applies the bindings at once, so a recycled row does not flash the previous reward.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Null counts as empty.
        return rewards == null ? 0 : rewards.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final GadItemRewardBinding binding;

        Holder(GadItemRewardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
