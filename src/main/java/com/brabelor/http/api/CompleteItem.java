/*
 * Gson model of one completed-ad entry; each field is filled from its annotated JSON key and stays
 * null or 0 when that key is absent.
 */
package com.brabelor.http.api;

import com.google.gson.annotations.SerializedName;

/** An ad the user completed: its number, title, points and date. */
public class CompleteItem {
    @SerializedName("ad_no")
    int mAdNo;
    @SerializedName("ad_subject")
    String mAdSubject;
    @SerializedName("point")
    String mPoint;
    @SerializedName("reg_date")
    String mRegDate;
    @SerializedName("detail_url")
    String mDetailUrl;

    public int getAdNo() {
        return mAdNo;
    }

    public String getAdSubject() {
        return mAdSubject;
    }

    /**
     * Points arrive as text and are shown as they are.
     */
    public String getPoint() {
        return mPoint;
    }

    public String getRegDate() {
        return mRegDate;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }
}
