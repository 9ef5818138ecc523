/*
 * Parses a reply saying whether a phone number is already in use. A missing isInUsePhone key reads
 * as false through the default passed to JSONUtils.getBoolean.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class PhoneInUseResponse extends ConveyResponseEntity {
    public boolean isInUsePhone;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        isInUsePhone = JSONUtils.getBoolean(object, "isInUsePhone", false);
    }
}
