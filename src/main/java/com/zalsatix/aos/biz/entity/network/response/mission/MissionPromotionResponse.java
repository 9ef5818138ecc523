/*
 * Parses a promotion response into a game ID, a mission ID and two lists of BjItem read from the
 * "row1" and "row2" arrays of a nested "target" object. getBjItems turns one JSON array into items
 * with a name, nickname and profile image, and parseResponse calls it once per row.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 미션 프로모션 대상 BJ 정보입니다.
 */
public class MissionPromotionResponse extends ConveyResponseEntity {

    /**
     * 게임 고유 아이디
     */
    public String gameID;
    /**
     * 미션 고유 아이디
     */
    public String missionID;

    /**
     * Both row lists stay null when no "target" object is obtained, and are non-null lists
     * otherwise.
     */
    public ArrayList<BjItem> bjItems1;

    public ArrayList<BjItem> bjItems2;

    /**
     * A null array yields an empty list rather than null, so if a row lookup returns null that
     * row's list has size 0.
     */
    public ArrayList<BjItem> getBjItems(JSONArray jsonArray) throws Exception {
        ArrayList<BjItem> itemArray = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                BjItem item = new BjItem();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                item.name = JSONUtils.getString(jsonObject, "name");
                item.nickname = JSONUtils.getString(jsonObject, "nickname");
                item.profileImage = JSONUtils.getString(jsonObject, "profileImage");

                itemArray.add(item);
            }
        }

        return itemArray;
    }

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        gameID = JSONUtils.getString(jsonObject, "gameID");
        missionID = JSONUtils.getString(jsonObject, "missionID");

        final JSONObject dataArray = JSONUtils.getJSONObject(jsonObject, "target");
        if (dataArray != null) {
            bjItems1 = getBjItems(JSONUtils.getJSONArray(dataArray, "row1"));
            bjItems2 = getBjItems(JSONUtils.getJSONArray(dataArray, "row2"));
        }
    }

    @Override
    public String toString() {
        // Only the sizes of the row lists are printed, or the word null when a list was never
        // assigned.
        return "ResMissionPromotion{" +
                "gameID='" + gameID + '\'' +
                ", missionID='" + missionID + '\'' +
                ", bjItems1=" + (bjItems1 != null ? String.valueOf(bjItems1.size()) : "null") +
                ", bjItems2=" + (bjItems2 != null ? String.valueOf(bjItems2.size()) : "null") +
                '}';
    }

    public static final class BjItem {
        /**
         * unique name
         */
        public String name;
        /**
         * nick name
         */
        public String nickname;
        /**
         * image path
         */
        public String profileImage;
    }
}
