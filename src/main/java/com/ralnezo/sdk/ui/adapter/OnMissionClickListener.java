package com.ralnezo.sdk.ui.adapter;

import android.view.View;

import com.ralnezo.sdk.model.Mission;

/** A tap on a mission's row. */
public interface OnMissionClickListener {
    void onItemClick(View view, Mission mission);
}
