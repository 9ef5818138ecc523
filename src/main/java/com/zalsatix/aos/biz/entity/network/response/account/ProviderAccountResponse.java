/*
 * Parses a provider-account reply into a user ID, the origin provider and the user ID at that
 * provider, plus a reward flag. Each value is read with an explicit default passed to JSONUtils:
 * false for the flag and the empty string for the three IDs.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class ProviderAccountResponse extends ConveyResponseEntity {
    public String userID;
    public String originProvider;
    public String providerUserID;
    public Boolean isRewarded;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        isRewarded = JSONUtils.getBoolean(object, "isRewarded", false);
        userID = JSONUtils.getString(object, "userID", "");
        originProvider = JSONUtils.getString(object, "originProvider", "");
        providerUserID = JSONUtils.getString(object, "providerUserID", "");
    }
}
