/*
 * Binds one BannerItem to a row. The image loads through Picasso when a URL is present, and the
 * row's click listener opens the banner's link in an outside app.
 */
package com.brabelor.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabelor.R;
import com.brabelor.http.api.BannerItem;
import com.squareup.picasso.Picasso;

/** A banner row: its image; a tap opens its link. */
public class BannerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context mContext;
    private final ImageView mIvBanner;
    private BannerItem mBanner;

    public BannerHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mIvBanner = itemView.findViewById(R.id.img_banner);
        itemView.setOnClickListener(this);
    }

    public void bindBanner(BannerItem banner) {
        // Kept for onClick; until the first bind it is null, and taps do nothing.
        mBanner = banner;
        // An empty image URL leaves whatever image the recycled view last showed.
        if (!TextUtils.isEmpty(banner.getBannerImg())) {
            Picasso.get().load(banner.getBannerImg()).into(mIvBanner);
        }
    }

    @Override
    public void onClick(View view) {
        if (mBanner != null && !TextUtils.isEmpty(mBanner.getLinkUrl())) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mBanner.getLinkUrl())));
        }
    }
}
