package com.ralnezo.sdk.ui.adapter;

import android.view.View;

import com.ralnezo.sdk.model.Advertisement;

/** A tap on an ad's row. */
public interface OnAdvertisementClickListener {
    void onItemClick(View view, Advertisement advertisement);
}
