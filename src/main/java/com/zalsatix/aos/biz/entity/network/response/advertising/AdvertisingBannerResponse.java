/*
 * Holds the display data for one advertising banner: ID, title, two image URLs, background colour
 * and landing URL. parseResponse reads each field from the key of the same name in a JSON object
 * body.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class AdvertisingBannerResponse extends ConveyResponseEntity {
    /**
     * These fields stay at their initial value until parseResponse runs. After that they hold
     * whatever JSONUtils.getString returns for each key.
     */
    public String advertiseID
        , title
        , imageUrl
        , popupImageUrl
        , backgroundColor
        , landingUrl
    ;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        // Malformed or non-object input throws JSONException here, before any field is assigned.
        JSONObject jResponse = new JSONObject(responseString);

        this.advertiseID = JSONUtils.getString(jResponse, "advertiseID");
        this.title = JSONUtils.getString(jResponse, "title");
        this.imageUrl = JSONUtils.getString(jResponse, "imageUrl");
        this.popupImageUrl = JSONUtils.getString(jResponse, "popupImageUrl");
        this.backgroundColor = JSONUtils.getString(jResponse, "backgroundColor");
        this.landingUrl = JSONUtils.getString(jResponse, "landingUrl");
    }
}
