/*
 * Parses a JSON response body into one integer balance by overriding the ConveyResponseEntity
 * parseResponse hook.
 */
package com.zalsatix.aos.biz.entity.network.response.zzal;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class BalanceResponseEntity extends ConveyResponseEntity {
    public int balance;

    @Override
    protected void parseResponse(String responseString) throws Exception {
        JSONObject content = new JSONObject(responseString);

        // The -1 default stands for a missing "balance" key, which keeps it apart from a real zero
        // balance.
        this.balance = JSONUtils.getInt(content, "balance", -1);
    }
}
