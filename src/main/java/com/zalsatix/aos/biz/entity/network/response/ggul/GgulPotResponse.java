/*
 * Reads only today's GGUL pot amount from a JSON object response.
 */
package com.zalsatix.aos.biz.entity.network.response.ggul;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class GgulPotResponse extends ConveyResponseEntity {
    public int todayGGULPot;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        JSONObject jResponse = new JSONObject(responseString);
        // A missing key gives 0. A non-object body throws JSONException from the line above.
        todayGGULPot = JSONUtils.getInt(jResponse, "todayGGULPot", 0);
    }
}
