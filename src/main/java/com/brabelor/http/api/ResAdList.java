/*
 * Gson model of the ad-list answer; AdListActivity accepts it only when result is 0 and otherwise
 * shows message. The list getters return an empty list when a key is missing, so callers can
 * iterate without null checks.
 */
package com.brabelor.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The ad list the server answers (result 0: it went through). */
public class ResAdList {
    @SerializedName("result")
    int mResult;
    @SerializedName("message")
    String mMessage;
    @SerializedName("point_name")
    String mPointName;
    @SerializedName("save_point")
    int mSavePoint;
    @SerializedName("cs_url")
    String mCsUrl;
    @SerializedName("ad_list")
    List<AdItem> mAdList;
    @SerializedName("banner_list")
    List<BannerItem> mBannerList;
    @SerializedName("complete_list")
    List<CompleteItem> mCompleteList;

    public int getResult() {
        return mResult;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getPointName() {
        return mPointName;
    }

    public int getSavePoint() {
        return mSavePoint;
    }

    public String getCsUrl() {
        return mCsUrl;
    }

    /**
     * A new list on each call when the key is missing, so adding to it stores nothing here.
     */
    public List<AdItem> getAdList() {
        return mAdList == null ? new ArrayList<>() : mAdList;
    }

    public List<BannerItem> getBannerList() {
        return mBannerList == null ? new ArrayList<>() : mBannerList;
    }

    public List<CompleteItem> getCompleteList() {
        return mCompleteList == null ? new ArrayList<>() : mCompleteList;
    }
}
