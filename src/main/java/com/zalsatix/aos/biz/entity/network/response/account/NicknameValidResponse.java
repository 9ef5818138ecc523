/*
 * Turns the result string of a nickname check reply into a ValidType, leaving the mapping of
 * unknown or missing values to ValidType.from.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.aos.biz.entity.base.ValidType;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class NicknameValidResponse extends ConveyResponseEntity {
    public ValidType accountUserNicknameValidType;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        // The value comes from the key result, not from a key named after the field.
        accountUserNicknameValidType = ValidType.from(JSONUtils.getString(object, "result"));
    }
}
