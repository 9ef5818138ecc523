/*
 * Fills a completed-ad row from a CompleteItem. On tap it passes the detail URL and ad number to
 * the screen through HolderInterface, which records the ad as seen.
 */
package com.brabelor.lib;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;
import com.brabelor.http.api.CompleteItem;

/** A completed ad's row: its title, points and date; a tap opens its detail page. */
public class CompleteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView mTvTitle;
    private final TextView mTvPoint;
    private final TextView mTvDate;
    private HolderInterface mListener;
    private CompleteItem mItem;

    public CompleteHolder(View itemView, Context context) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.ad_title);
        mTvPoint = itemView.findViewById(R.id.ad_point);
        mTvDate = itemView.findViewById(R.id.reg_date);
        itemView.setOnClickListener(this);
    }

    public void bindCompleted(CompleteItem item, String pointName) {
        mItem = item;
        mTvTitle.setText(item.getAdSubject());
        // Points and point name are joined with no space, so "100" and "P" show as "100P".
        mTvPoint.setText(item.getPoint() + pointName);
        mTvDate.setText(item.getRegDate());
    }

    public void setListener(HolderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // setListener and bindCompleted must both run before a tap, since neither field is checked
        // for null here.
        mListener.startDetailWeb(mItem.getDetailUrl(), mItem.getAdNo());
    }
}
