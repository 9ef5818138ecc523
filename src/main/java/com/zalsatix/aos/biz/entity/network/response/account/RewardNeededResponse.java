/*
 * Parses a reply saying whether a reward is still needed. needReward is false before parsing and
 * stays false when the key is absent.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class RewardNeededResponse extends ConveyResponseEntity {
    public boolean needReward = false; // 보상이 필요한가?

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        needReward = JSONUtils.getBoolean(object, "needReward", false);
    }
}
