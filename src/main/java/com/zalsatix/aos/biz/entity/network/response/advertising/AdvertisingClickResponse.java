/*
 * Holds the action ID and landing URL returned for an advertising click. parseResponse reads them
 * from the matching keys of a JSON object body.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class AdvertisingClickResponse extends ConveyResponseEntity {

    public String actionID;
    public String landingUrl;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        // JSONException from a non-object body propagates to the caller, and no field is set.
        JSONObject jResponse = new JSONObject(responseString);

        actionID = JSONUtils.getString(jResponse, "actionID");
        landingUrl = JSONUtils.getString(jResponse, "landingUrl");
    }

}
