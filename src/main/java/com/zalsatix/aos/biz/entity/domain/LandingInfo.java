/*
 * Parses a landing URL once in the constructor into a type and a value taken from its query
 * parameters, which the getters then expose.
 */
package com.zalsatix.aos.biz.entity.domain;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 다양한 곳에서 사용되는 Landing Info.
 */
public class LandingInfo {

    private String landingUrl;
    private String landingType;
    private String landingValue;

    /**
     * An empty or null URL skips parsing and leaves type and value null; a query of
     * type=store&value=12 gives type "store" and value "12", and any parse exception sets both to
     * empty strings.
     */
    public LandingInfo(String landingUrl) {
        this.landingUrl = landingUrl;
        if(!TextUtils.isEmpty(landingUrl)) {
            try {
                Uri landingUri = Uri.parse(landingUrl);
                landingType = landingUri.getQueryParameter("type");
                landingValue = landingUri.getQueryParameter("value");

            } catch (Exception e) {
                landingType = "";
                landingValue = "";
            }


        }
    }

    public String getLandingType() {
        return landingType;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getLandingValue() {
        return landingValue;
    }

    /**
     * True only when a type was found, so a URL without a type parameter is reported invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(landingType);
    }
}
