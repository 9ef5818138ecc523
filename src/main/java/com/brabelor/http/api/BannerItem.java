package com.brabelor.http.api;

import com.google.gson.annotations.SerializedName;

/** A banner of the ad list, shown at the list position seq; a tap opens its link. */
public class BannerItem {
    @SerializedName("seq")
    int mSeq;
    @SerializedName("banner_img")
    String mBannerImg;
    @SerializedName("link_url")
    String mLinkUrl;

    public int getSeq() {
        return mSeq;
    }

    public String getBannerImg() {
        return mBannerImg;
    }

    public String getLinkUrl() {
        return mLinkUrl;
    }
}
