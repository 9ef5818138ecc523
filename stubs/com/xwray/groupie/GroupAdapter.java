// Stand-in for Groupie (com.github.lisawray.groupie, served on no registry reached here): a RecyclerView adapter
// over items, each drawn from its own layout.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item<VH>> items = new ArrayList<>();

    /** Replaces the items with the given ones. */
    @SuppressWarnings("unchecked")
    public void update(Collection<? extends Item<?>> newItems) {
        items.clear();
        for (Item<?> item : newItems) items.add((Item<VH>) item);
        notifyDataSetChanged();
    }

    /** Adds the item at the end. */
    @SuppressWarnings("unchecked")
    public void add(Item<?> item) {
        items.add((Item<VH>) item);
        notifyItemInserted(items.size() - 1);
    }

    public Item<VH> getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item<VH> item : items) {
            if (item.getLayout() == viewType) {
                return item.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            }
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        items.get(position).bind(holder, position);
    }
}
