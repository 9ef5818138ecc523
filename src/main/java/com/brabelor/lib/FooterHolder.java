/*
 * The footer row hands the customer-service URL to the screen's startDetailWeb with ad number 0,
 * so nothing is recorded as seen.
 */
package com.brabelor.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The list's footer: a tap opens the customer service's page. */
public class FooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private HolderInterface mListener;
    private String mCsUrl;

    public FooterHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setListener(HolderInterface listener, String csUrl) {
        mListener = listener;
        mCsUrl = csUrl;
    }

    @Override
    public void onClick(View view) {
        // setListener must run before a tap; the listener is not checked for null.
        mListener.startDetailWeb(mCsUrl, 0);
    }
}
