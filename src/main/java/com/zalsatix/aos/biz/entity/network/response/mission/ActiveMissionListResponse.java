/*
 * Parses a JSON array response into a list of active missions, one ActiveMission per element,
 * reading the mission ID, quest ID, title, status and landing URL of each. parseResponse appends
 * to activeList, so the list keeps the array's order.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * active 되는 미션의 리소스 입니다.
 */
public class ActiveMissionListResponse extends ConveyResponseEntity {

    /**
     * Starts as an empty list and parseResponse only appends to it, so callers can iterate it even
     * when the array had no elements.
     */
    public List<ActiveMission> activeList = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        // new JSONArray throws JSONException when the body is not a JSON array, and because
        // parseResponse declares Exception the error reaches the caller.
        final JSONArray jsonArray = new JSONArray(response);

        final int length = jsonArray.length();

        for (int i = 0; i < length; i++) {
            final JSONObject jsonObject = jsonArray.getJSONObject(i);

            final ActiveMission mission = new ActiveMission();
            mission.missionID = JSONUtils.getString(jsonObject, "missionID");
            mission.questID = JSONUtils.getString(jsonObject, "questID");
            mission.title = JSONUtils.getString(jsonObject, "title");
            mission.status = JSONUtils.getInt(jsonObject, "status", 0);
            mission.landingUrl = JSONUtils.getString(jsonObject, "landingUrl");

            activeList.add(mission);
        }
    }

    public static class ActiveMission {
        /**
         * 미션 고유 아이디
         */
        public String missionID;
        /**
         * 퀘스트 고유 아이디
         */
        public String questID;
        /**
         * 미션 명
         */
        public String title;
        /**
         * 상태
         */
        public int status;
        /**
         * 미션 참여 유도 URI
         */
        public String landingUrl;
    }
}
