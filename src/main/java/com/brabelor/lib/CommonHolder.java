package com.brabelor.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row that its adapter fills itself (the completed ads' title). */
public class CommonHolder extends RecyclerView.ViewHolder {
    public CommonHolder(View itemView) {
        super(itemView);
    }
}
