/*
 * Reads the balance and today's GGUL pot amount from a JSON object response.
 */
package com.zalsatix.aos.biz.entity.network.response.ggul;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class GgulBalanceResponse extends ConveyResponseEntity {
    public int balance, todayGGULPot;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        JSONObject jResponse = new JSONObject(responseString);
        // Both values fall back to 0 when the key is missing, so an absent field cannot be told
        // apart from a zero amount.
        balance = JSONUtils.getInt(jResponse, "balance", 0);
        todayGGULPot = JSONUtils.getInt(jResponse, "todayGGULPot", 0);
    }
}
