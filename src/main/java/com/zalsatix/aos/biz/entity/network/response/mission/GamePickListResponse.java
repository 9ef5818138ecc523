/*
 * Parses a JSON array of recommended games into GamePick objects collected in gamePicks, keeping
 * array order. Each element contributes strings, counters, an availability flag and an optional
 * last-reward timestamp, which is parsed into a Joda DateTime only when present.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import game.GamePick;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 추천 게임 정보
 */
public class GamePickListResponse extends ConveyResponseEntity {

    /**
     * Starts empty and parseResponse only appends to it, so it is not null after construction.
     */
    public ArrayList<GamePick> gamePicks = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONArray jsonArray = new JSONArray(response);

        if (jsonArray.length() > 0) {
            final int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                final String gameID = JSONUtils.getString(jsonObject, "gameID");
                final String title = JSONUtils.getString(jsonObject, "title");
                final String subTitle = JSONUtils.getString(jsonObject, "subTitle");
                final String imageUrl = JSONUtils.getString(jsonObject, "imageUrl");
                final String photoUrl = JSONUtils.getString(jsonObject, "photoUrl");
                final String landingUrl = JSONUtils.getString(jsonObject, "landingUrl");
                final String lastRewardNickname = JSONUtils.getString(jsonObject, "lastRewardNickname");
                // The timestamp is read as a raw string here and converted further down, after the
                // empty check.
                final String lastRewardDateTimeString = JSONUtils.getString(jsonObject, "lastRewardDateTime");
                final int status = JSONUtils.getInt(jsonObject, "status", 0);
                final int totalParticipateCount = JSONUtils.getInt(jsonObject, "totalParticipateCount", 0);
                final int cost = JSONUtils.getInt(jsonObject, "cost", 0);
                // isAvailable falls back to false and the three counters to 0, as passed to
                // JSONUtils.
                final boolean isAvailable = JSONUtils.getBoolean(jsonObject, "isAvailable", false);

                final GamePick gamePick = new GamePick();
                gamePick.gameID = gameID;
                gamePick.title = title;
                gamePick.subTitle = subTitle;
                gamePick.imageUrl = imageUrl;
                gamePick.photoUrl = photoUrl;
                gamePick.landingUrl = landingUrl;
                gamePick.lastRewardNickname = lastRewardNickname;
                // A null or empty string skips the conversion, leaving lastRewardDateTime as
                // GamePick initialises it; otherwise Joda parses the string as ISO 8601, and a
                // value it cannot parse throws IllegalArgumentException, which aborts the whole
                // list.
                if (!TextUtils.isEmpty(lastRewardDateTimeString)) {
                    gamePick.lastRewardDateTime = new DateTime(lastRewardDateTimeString);
                }
                gamePick.status = status;
                gamePick.totalParticipateCount = totalParticipateCount;
                gamePick.cost = cost;
                gamePick.isAvailable = isAvailable;

                gamePicks.add(gamePick);
            }
        }
    }
}
