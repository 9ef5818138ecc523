/*
 * Lays out adapter positions as an optional header, a body and an optional footer. The body is
 * either one empty row or the items, with an optional description row inserted among them.
 * getItemCount, getItemViewType and itemIndex all derive from the same flags and from itemCount,
 * which subclasses set through setItemCount rather than from held data. Creating and binding
 * dispatch on the view type to the per-kind hooks; only item rows are turned into item indexes,
 * and the other hooks get the adapter position. Every setter refreshes the whole list.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with optional rows around its items: a header first, a description row inserted before
 * the item at descriptionPosition, an empty row in place of the items while there are none, and
 * a footer last. Subclasses create and bind each kind; positions handed to the item calls are
 * item indexes.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values getItemViewType returns; any other view type is created as an item row.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_DESCRIPTION = 3;
    public static final int TYPE_EMPTY = 4;
    public static final int TYPE_FOOTER = 5;

    /** Told which item a row click was for; override onItemClick. */
    public static class OnItemClickListener {
        public void onItemClick(int position) {
        }
    }

    private boolean headerEnabled;
    private boolean footerEnabled;
    private boolean emptyViewEnabled;
    private boolean descriptionEnabled;
    private int descriptionPosition = -1;
    /**
     * The number of item rows, set by the subclass; the adapter holds no item data itself.
     */
    private int itemCount;
    private OnItemClickListener onItemClickListener;

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * The optional kinds throw by default, so a subclass that enables one must override its create
     * hook.
     */
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no header row");
    }

    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected RecyclerView.ViewHolder onCreateDescriptionViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no description row");
    }

    protected void onBindDescriptionViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no empty row");
    }

    protected void onBindEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no footer row");
    }

    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setEmptyViewEnabled(boolean enabled) {
        emptyViewEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setDescriptionEnabled(boolean enabled) {
        descriptionEnabled = enabled;
        notifyDataSetChanged();
    }

    /** The description row goes before this item; -1 takes it out. */
    public void setDescriptionPosition(int position) {
        descriptionPosition = position;
        // Setting a position also switches the description on or off, so -1 hides it even after
        // setDescriptionEnabled(true).
        descriptionEnabled = position >= 0;
        notifyDataSetChanged();
    }

    public void setItemCount(int count) {
        itemCount = count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The position is passed on unchanged; with no listener the click is dropped.
     */
    public void performItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    private boolean showsEmpty() {
        return emptyViewEnabled && itemCount == 0;
    }

    private boolean showsDescription() {
        // descriptionPosition may equal itemCount, which puts the row after the last item; the
        // empty row hides it.
        return descriptionEnabled && !showsEmpty() && descriptionPosition >= 0 && descriptionPosition <= itemCount;
    }

    private int bodyCount() {
        // Example: 3 items with a description give 4 body rows, and 0 items with the empty row
        // enabled give 1.
        return showsEmpty() ? 1 : itemCount + (showsDescription() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return (headerEnabled ? 1 : 0) + bodyCount() + (footerEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Take a header and a footer, 3 items and descriptionPosition 1: position 0 is the header,
        // 1 is item 0, 2 is the description, 3 and 4 are items 1 and 2, and 5 is the footer.
        if (headerEnabled) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            position--;
        }
        // Past the body only the footer can follow, since getItemCount adds at most one row there.
        if (position >= bodyCount()) {
            return TYPE_FOOTER;
        }
        if (showsEmpty()) {
            return TYPE_EMPTY;
        }
        return showsDescription() && position == descriptionPosition ? TYPE_DESCRIPTION : TYPE_ITEM;
    }

    /** The item index of an adapter position whose row is an item. */
    private int itemIndex(int position) {
        int index = headerEnabled ? position - 1 : position;
        // Items after the description shift back by one: in the example above, position 3 gives
        // index 2 and then 1.
        return showsDescription() && index > descriptionPosition ? index - 1 : index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, viewType);
            case TYPE_DESCRIPTION:
                return onCreateDescriptionViewHolder(parent, viewType);
            case TYPE_EMPTY:
                return onCreateEmptyViewHolder(parent, viewType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, viewType);
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, position);
                break;
            case TYPE_DESCRIPTION:
                onBindDescriptionViewHolder(holder, position);
                break;
            case TYPE_EMPTY:
                onBindEmptyViewHolder(holder, position);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, position);
                break;
            default:
                onBindItemViewHolder(holder, itemIndex(position));
        }
    }
}
