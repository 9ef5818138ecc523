/*
 * Reads a game ID and the path of that game's promotion image from a single JSON object into two
 * public string fields; a body that is not a JSON object makes new JSONObject throw JSONException.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

/**
 * 프로모션 이미지의 경로입니다.
 */
public class PromotionImageResponse extends ConveyResponseEntity {

    /**
     * 게임 고유 아이디
     */
    public String gameID;
    /**
     * 프로모션 이미지 경로
     */
    public String promotionImageUrl;

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        gameID = JSONUtils.getString(jsonObject, "gameID");
        promotionImageUrl = JSONUtils.getString(jsonObject, "promotionImageUrl");
    }
}
