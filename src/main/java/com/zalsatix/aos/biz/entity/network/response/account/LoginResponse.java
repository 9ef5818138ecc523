/*
 * Reads a login reply JSON object into three public strings, and isValid reports whether all three
 * came back non-empty.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class LoginResponse extends ConveyResponseEntity {
    public String userID;
    public String zzalID;
    public String authToken;

    /**
     * A null or empty value in any one of the three makes this false; for example, an empty
     * authToken alone is enough.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(userID) || TextUtils.isEmpty(zzalID) || TextUtils.isEmpty(authToken));
    }

    @Override
    protected void parseResponse(String response) throws Exception {
        // A body that is not a JSON object makes this constructor throw, and parseResponse lets
        // that propagate.
        JSONObject object = new JSONObject(response);
        userID = JSONUtils.getString(object, "userID");
        zzalID = JSONUtils.getString(object, "zzalID");
        authToken = JSONUtils.getString(object, "authToken");
    }
}
