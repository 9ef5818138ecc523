/*
 * Reads the verificationID string from a reply JSON object into a public field, which holds null
 * until parseResponse has run.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class VerificationIdResponse extends ConveyResponseEntity {
    public String verificationID;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        verificationID = JSONUtils.getString(object, "verificationID");
    }
}
