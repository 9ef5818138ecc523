/*
 * Reads a game's name and integer status from a single JSON object into two public fields, with
 * status falling back to the 0 passed to JSONUtils.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

/**
 * 게임의 현재 상태입니다.
 */
public class GameStatusResponse extends ConveyResponseEntity {

    /**
     * 게임명
     */
    public String gameName;
    /**
     * 상태
     */
    public int status;

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        gameName = JSONUtils.getString(jsonObject, "gameName");
        status = JSONUtils.getInt(jsonObject, "status", 0);
    }
}
