/*
 * Holds the action ID and landing URL from a JSON object response. parseResponse fills both fields
 * from the keys of the same name.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class AdvertisingActionResponse extends ConveyResponseEntity {

    public String actionID;
    public String landingUrl;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        // If the body is not a JSON object, the org.json constructor throws JSONException, which
        // leaves through the declared throws clause.
        JSONObject jResponse = new JSONObject(responseString);

        actionID = JSONUtils.getString(jResponse, "actionID");
        landingUrl = JSONUtils.getString(jResponse, "landingUrl");
    }

}
