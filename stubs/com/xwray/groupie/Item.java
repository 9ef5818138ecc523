// Stand-in for Groupie (com.github.lisawray.groupie, served on no registry reached here): one row of a list, with
// the layout it is drawn from and how it binds its views.
package com.xwray.groupie;

import android.view.View;

public abstract class Item<VH extends GroupieViewHolder> {
    public abstract void bind(VH viewHolder, int position);

    public abstract int getLayout();

    /** The columns of a grid the item takes: the whole row. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @SuppressWarnings("unchecked")
    public VH createViewHolder(View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }
}
