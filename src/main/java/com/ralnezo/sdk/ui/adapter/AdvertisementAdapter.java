/*
 * Binds each ad of the list to one row of the ad item layout. A tap on the row's header calls the
 * listener with that ad. The list holds no copy of its own: the owner replaces ads and then tells
 * the adapter the data changed.
 */
package com.ralnezo.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadItemAdvertisementBinding;
import com.ralnezo.sdk.model.Advertisement;

import java.util.List;

/** The rows of the ad list; a tap on a row hands its ad to the listener. */
public class AdvertisementAdapter extends RecyclerView.Adapter<AdvertisementAdapter.Holder> {
    /**
     * Set directly by the owner; while null the list shows no rows.
     */
    public List<Advertisement> ads;
    private final OnAdvertisementClickListener listener;

    public AdvertisementAdapter(OnAdvertisementClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GadItemAdvertisementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.gad_item_advertisement, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The ad is captured here, so the click handler below hands on the ad bound now and not
        // one the holder is rebound to later.
        Advertisement advertisement = ads.get(position);
        holder.binding.setAdvertisement(advertisement);
        // Applies the bindings at once, so a recycled row does not show the previous ad for a
        // frame.
        holder.binding.executePendingBindings();
        // Only the header view takes the tap, not the whole row.
        holder.binding.header.setOnClickListener(v -> listener.onItemClick(v, advertisement));
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, so the adapter can be attached before the first load.
        return ads == null ? 0 : ads.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final GadItemAdvertisementBinding binding;

        Holder(GadItemAdvertisementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
