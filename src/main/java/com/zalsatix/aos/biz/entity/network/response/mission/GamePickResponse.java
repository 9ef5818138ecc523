/*
 * Parses a single JSON object describing one recommended game into a new GamePick stored in
 * gamePickEntity. Unlike the list response it also reads description, originalGameID and
 * originalCost, and it does not read photoUrl or the last-reward time, so those fields keep
 * GamePick's own initial values.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import game.GamePick;

import org.json.JSONObject;

/**
 * 추천 게임 자세히 보기 정보
 */
public class GamePickResponse extends ConveyResponseEntity {

    /**
     * Null until parseResponse runs; each call replaces it with a fresh GamePick rather than
     * updating the old one.
     */
    public GamePick gamePickEntity;

    @Override
    protected void parseResponse(String response) throws Exception {
        // The body must be a JSON object; new JSONObject throws JSONException otherwise, before
        // gamePickEntity is assigned.
        final JSONObject jsonObject = new JSONObject(response);

        final int cost = JSONUtils.getInt(jsonObject, "cost", 0);
        final String gameID = JSONUtils.getString(jsonObject, "gameID");
        final String title = JSONUtils.getString(jsonObject, "title");
        final String subTitle = JSONUtils.getString(jsonObject, "subTitle");
        final String imageUrl = JSONUtils.getString(jsonObject, "imageUrl");
        final String description = JSONUtils.getString(jsonObject, "description");
        final String landingUrl = JSONUtils.getString(jsonObject, "landingUrl");
        final String lastRewardNickname = JSONUtils.getString(jsonObject, "lastRewardNickname");
        final String originalGameID = JSONUtils.getString(jsonObject, "originalGameID");
        // originalCost and the other integers fall back to 0, and isAvailable to false.
        final int originalCost = JSONUtils.getInt(jsonObject, "originalCost", 0);
        final int status = JSONUtils.getInt(jsonObject, "status", 0);
        final int totalParticipateCount = JSONUtils.getInt(jsonObject, "totalParticipateCount", 0);
        final boolean isAvailable = JSONUtils.getBoolean(jsonObject, "isAvailable", false);

        gamePickEntity = new GamePick();
        gamePickEntity.cost = cost;
        gamePickEntity.gameID = gameID;
        gamePickEntity.title = title;
        gamePickEntity.subTitle = subTitle;
        gamePickEntity.imageUrl = imageUrl;
        gamePickEntity.description = description;
        gamePickEntity.landingUrl = landingUrl;
        gamePickEntity.lastRewardNickname = lastRewardNickname;
        gamePickEntity.originalGameID = originalGameID;
        gamePickEntity.originalCost = originalCost;
        gamePickEntity.status = status;
        gamePickEntity.totalParticipateCount = totalParticipateCount;
        gamePickEntity.isAvailable = isAvailable;
    }
}
