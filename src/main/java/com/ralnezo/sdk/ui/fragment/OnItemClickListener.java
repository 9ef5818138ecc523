/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.ralnezo.sdk.ui.fragment;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
