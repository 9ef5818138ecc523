/*
 * Holds one ad entry that Gson fills from JSON using each field's @SerializedName key. It is
 * Serializable, so it can be stored or passed as a whole. Getters return the raw values, except
 * the two front-point getters, which parse the string form.
 */
package com.brabelor.http.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class AdItem implements Serializable {

	/**
	 * Fields are package-private and set by Gson through reflection, not through setters.
	 */
	@SerializedName("alert_msg")
	String mAlertMsg;
	@SerializedName("action_type")
	String mAdActionType;
	@SerializedName("ad_action")
	String mAdAction;
	@SerializedName("ad_url")
	String mAdUrl;
	@SerializedName("ad_url_sub")
	String mAdUrlSub;
	/**
	 * If a key is missing, the int fields stay 0 and the String fields stay null.
	 */
	@SerializedName("ad_no")
	int mAdNo;
	@SerializedName("ad_subject")
	String mAdSubject;
	/**
	 * Arrives as text and is parsed on every call to either getter below.
	 */
	@SerializedName("front_point")
	String mFrontPoint;
	@SerializedName("gender")
	String mGender;
	@SerializedName("age_limit")
	int mAgeLimit;
	@SerializedName("age_limit_max")
	String mAgeLimitMax;
	@SerializedName("thumb_img")
	String mThumbImg;
	@SerializedName("detail_url")
	String mDetailUrl;
	@SerializedName("click_code")
	int mClickCode;
	@SerializedName("reward_flag")
	String mRewardFlag;

	@SerializedName("color")
	String mColor;

	@SerializedName("ad_type")
	String mAdType;

	public String getAdAction() {
		return mAdAction;
	}

	public String getAdActionType() {
		return mAdActionType;
	}

	public int getAdNo() {
		return mAdNo;
	}

	public String getAdSubject() {
		return mAdSubject;
	}

	public String getAdType() {
		return mAdType;
	}

	public String getAdUrl() {
		return mAdUrl;
	}

	public String getAdUrlSub() {
		return mAdUrlSub;
	}

	public int getAgeLimit() {
		return mAgeLimit;
	}

	public String getAgeLimitMax() {
		return mAgeLimitMax;
	}

	public String getAlertMsg() {
		return mAlertMsg;
	}

	public int getClickCode() {
		return mClickCode;
	}

	public String getColor() {
		return mColor;
	}

	public String getDetailUrl() {
		return mDetailUrl;
	}

	/**
	 * Parses the text as an int and groups digits with the default locale's separator, so
	 * "1234567" becomes "1,234,567" with a comma separator. Null or non-integer text throws
	 * NumberFormatException.
	 */
	public String getFrontPoint() {
		DecimalFormat myFormatter = new DecimalFormat("#,###,###");
		return myFormatter.format(Integer.valueOf(mFrontPoint));
	}

	/**
	 * Uses the same parse without formatting, so "1234567" gives 1234567, and bad text throws in
	 * the same way.
	 */
	public int getFrontPointInt() {
		return Integer.valueOf(mFrontPoint);
	}

	public String getGender() {
		return mGender;
	}

	public String getRewardFlag() {
		return mRewardFlag;
	}

	public String getThumbImg() {
		return mThumbImg;
	}
}
