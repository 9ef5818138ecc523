/*
 * Parses a reply whose content of interest is a single success flag. success is false until parsed
 * and stays false when the key is missing.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class SuccessResponse extends ConveyResponseEntity {
    public boolean success = false; // 성공 여부

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        success = JSONUtils.getBoolean(object, "success", false);
    }
}
