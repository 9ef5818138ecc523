/*
 * Reads a single exchangeRate number from a JSON object response.
 */
package com.zalsatix.aos.biz.entity.network.response.banking;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class ExchangeRateResponse extends ConveyResponseEntity {
    public double exchangeRate;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        JSONObject jResponse = new JSONObject(responseString);
        // A missing key gives -1.0, a value a real rate would not take, so callers can detect
        // absence.
        exchangeRate = JSONUtils.getDouble(jResponse, "exchangeRate", -1.0d);
    }
}
