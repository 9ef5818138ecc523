package com.ralnezo.sdk.ui.adapter;

import android.view.View;

import com.ralnezo.sdk.model.Reward;

/** A tap on a reward's row. */
public interface OnRewardClickListener {
    void onItemClick(View view, Reward reward);
}
