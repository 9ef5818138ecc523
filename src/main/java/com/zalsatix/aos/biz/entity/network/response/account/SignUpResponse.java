/*
 * Reads a sign-up reply into the same three strings as a login reply, with the same parsing and
 * the same validity rule.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class SignUpResponse extends ConveyResponseEntity {
    public String userID;
    public String zzalID;
    public String authToken;

    /**
     * True only when userID, zzalID and authToken are all non-empty, so a reply missing any one of
     * them, such as zzalID, counts as invalid.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(userID) || TextUtils.isEmpty(zzalID) || TextUtils.isEmpty(authToken));
    }


    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        userID = JSONUtils.getString(object, "userID");
        zzalID = JSONUtils.getString(object, "zzalID");
        authToken = JSONUtils.getString(object, "authToken");
    }
}
