/*
 * Reads the userID and zzalID strings from a reply JSON object into two public fields, with no
 * validity check like the one in the login and sign-up replies.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class ZzalIdResponse extends ConveyResponseEntity {

    public String userID;
    public String zzalID;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        userID = JSONUtils.getString(object, "userID");
        zzalID = JSONUtils.getString(object, "zzalID");
    }
}
