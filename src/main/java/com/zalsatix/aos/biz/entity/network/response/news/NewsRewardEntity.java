/*
 * Parses the response to a post-reward check, a JSON object, into the public fields through the
 * inherited parseResponse hook.
 */
package com.zalsatix.aos.biz.entity.network.response.news;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 수신: 게시글 보상 여부 확인
 */
public class NewsRewardEntity extends ConveyResponseEntity {
    public boolean isReward; // 보상 여부 (true or false)
    public String link;
    public String newsID; // 게시글 고유ID

    @Override
    protected void parseResponse(final String response) throws Exception {
        // A JSONException from a malformed body is caught and not rethrown, so fields parsed
        // before the failure keep their new values and later ones stay unset.
        try {
            JSONObject json = new JSONObject(response);
            isReward = JSONUtils.getBoolean(json, "isReward", false);
            link = JSONUtils.getString(json, "link");
            newsID = JSONUtils.getString(json, "newsID");
        } catch (JSONException e) {
        }
    }
}
