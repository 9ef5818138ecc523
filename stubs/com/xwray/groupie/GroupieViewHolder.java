// Stand-in for Groupie (com.github.lisawray.groupie, served on no registry reached here): a row's view holder.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View root) {
        super(root);
    }

    public View getRoot() {
        return itemView;
    }
}
