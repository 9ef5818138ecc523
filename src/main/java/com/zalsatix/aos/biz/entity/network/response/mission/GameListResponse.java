/*
 * Turns a JSON array of games into GameEntry objects held in GameList, in array order. Each
 * element supplies an ID, name, status, image URL and landing URL, which are read into locals and
 * then copied onto a new entry.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 게임 목록입니다.
 */
public class GameListResponse extends ConveyResponseEntity {

    /**
     * Initialised to an empty list and only appended to, so an empty response leaves it empty
     * rather than null.
     */
    public List<GameEntry> GameList = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONArray infoArray = new JSONArray(response);

        // With an empty array nothing is added and GameList stays empty.
        if (infoArray.length() > 0) {
            final int length = infoArray.length();

            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject = infoArray.getJSONObject(i);

                final String gameID = JSONUtils.getString(jsonObject, "gameID");
                final String gameName = JSONUtils.getString(jsonObject, "gameName");
                // status gets the 0 passed here as its fallback; getJSONObject(i) throws
                // JSONException if an element is not a JSON object, which aborts the whole parse.
                final int status = JSONUtils.getInt(jsonObject, "status", 0);
                final String imageUrl = JSONUtils.getString(jsonObject, "imageUrl");
                final String landingUrl = JSONUtils.getString(jsonObject, "landingUrl");

                final GameEntry gameDisplay = new GameEntry();
                gameDisplay.gameID = gameID;
                gameDisplay.gameName = gameName;
                gameDisplay.status = status;
                gameDisplay.imageUrl = imageUrl;
                gameDisplay.landingUrl = landingUrl;

                this.GameList.add(gameDisplay);
            }
        }
    }

    public static class GameEntry {
        /**
         * 고유 아이디
         */
        public String gameID;
        /**
         * 게임 명칭
         */
        public String gameName;
        /**
         * 상태
         */
        public int status;
        /**
         * 이미지 URL
         */
        public String imageUrl;
        /**
         * 개별 게임 URL
         */
        public String landingUrl;
    }
}
