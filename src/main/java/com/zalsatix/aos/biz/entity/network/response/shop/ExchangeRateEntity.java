/*
 * Reads the settlement rate from a JSON object response into exchangeRate.
 */
package com.zalsatix.aos.biz.entity.network.response.shop;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class ExchangeRateEntity extends ConveyResponseEntity {
    public double exchangeRate; // 정산률

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        // -1.0 is the default argument given to JSONUtils for this key, a value apart from any
        // non-negative rate the server sends.
        exchangeRate = JSONUtils.getDouble(json, "exchangeRate", -1.0);
    }
}
