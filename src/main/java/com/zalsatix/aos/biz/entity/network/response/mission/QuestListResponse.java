/*
 * Parses a JSON array of quests, each with a nested missions array, into Quest objects holding
 * their Mission children. parseResponse walks the quests in order and hands each mission object to
 * parseMission, which builds its display block, target mission and reward item list through
 * parseDisplay, parseTarget and parseItem. The quest's questID is passed down and copied into
 * every Mission, so each mission can be traced back to its quest. Start and end times become Joda
 * DateTime values, or null when the string is empty.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 퀘스트 및 미션 정보 응답 클래스입니다.
 */
public class QuestListResponse extends ConveyResponseEntity {

    /**
     * Starts empty and is only appended to, one Quest per array element, in array order.
     */
    public List<Quest> questList = new ArrayList<>();

    /**
     * Returns null for a null object, so Mission.display is null whenever the "display" lookup
     * yields null; the numeric fields fall back to 0.
     */
    private MissionDisplay parseDisplay(final JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            final MissionDisplay display = new MissionDisplay();

            display.type = JSONUtils.getString(jsonObject, "type");
            display.value = JSONUtils.getInt(jsonObject, "value", 0);
            display.minValue = JSONUtils.getInt(jsonObject, "minValue", 0);
            display.maxValue = JSONUtils.getInt(jsonObject, "maxValue", 0);
            display.itemType = JSONUtils.getInt(jsonObject, "itemType", 0);

            return display;
        }

        return null;
    }

    /**
     * Returns null both for a null array and for an empty one, so an absent item list and an empty
     * one look the same to callers; a three-element array gives a list of size 3 in the same
     * order.
     */
    private List<MissionItem> parseItem(final JSONArray jsonArray) throws Exception {
        if (jsonArray != null && jsonArray.length() > 0) {
            final int length = jsonArray.length();

            final List<MissionItem> items = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                final MissionItem item = new MissionItem();
                item.itemName = JSONUtils.getString(jsonObject, "itemName");
                item.itemType = JSONUtils.getInt(jsonObject, "itemType", 0);
                item.itemCount = JSONUtils.getInt(jsonObject, "itemCount", 0);

                items.add(item);
            }

            return items;
        }

        return null;
    }

    /**
     * Builds one Mission, taking questID from the caller because it is not read from the mission
     * object itself; returns null for a null object.
     */
    private Mission parseMission(final String questID, final JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            final Mission mission = new Mission();
            mission.questID = questID;
            mission.missionID = JSONUtils.getString(jsonObject, "missionID");
            mission.title = JSONUtils.getString(jsonObject, "title");
            mission.description = JSONUtils.getString(jsonObject, "description");
            mission.rewardDescription = JSONUtils.getString(jsonObject, "rewardDescription");
            mission.rewardButtonType = JSONUtils.getInt(jsonObject, "rewardButtonType", 0);
            mission.status = JSONUtils.getInt(jsonObject, "status", 0);
            // Nested objects are handed to parseDisplay and parseTarget, which both return null
            // when the lookup yields null.
            mission.display = parseDisplay(JSONUtils.getJSONObject(jsonObject, "display"));
            mission.targetMission = parseTarget(JSONUtils.getJSONObject(jsonObject, "targetMission"));

            // dateString is reused for the start and then the end time; each non-empty value is
            // parsed by Joda as ISO 8601, and one it cannot parse throws IllegalArgumentException
            // out of parseResponse.
            String dateString = JSONUtils.getString(jsonObject, "startDateTime");
            if (!TextUtils.isEmpty(dateString)) {
                mission.startDateTime = new DateTime(dateString);
            } else {
                mission.startDateTime = null;
            }
            dateString = JSONUtils.getString(jsonObject, "endDateTime");
            if (!TextUtils.isEmpty(dateString)) {
                mission.endDateTime = new DateTime(dateString);
            } else {
                mission.endDateTime = null;
            }

            // The has check guards getJSONArray, which throws JSONException for a missing key;
            // without "items" the field stays null, the same result parseItem gives for an empty
            // array.
            if (jsonObject.has("items")) {
                mission.items = parseItem(jsonObject.getJSONArray("items"));
            }

            return mission;
        }

        return null;
    }

    /**
     * Returns null for a null object; otherwise copies only the title and status, with status
     * falling back to 0.
     */
    private TargetMission parseTarget(final JSONObject jsonObject) throws Exception {
        if (jsonObject != null) {
            final TargetMission target = new TargetMission();
            target.title = JSONUtils.getString(jsonObject, "title");
            target.status = JSONUtils.getInt(jsonObject, "status", 0);

            return target;
        }

        return null;
    }

    @Override
    protected void parseResponse(String response) throws Exception {
        // new JSONArray throws JSONException when the body is not an array, and any exception
        // inside the loop stops the parse, leaving the quests added so far in questList.
        final JSONArray questArray = new JSONArray(response);

        final int length = questArray.length();
        for (int i = 0; i < length; i++) {
            final JSONObject gameObj = questArray.getJSONObject(i);

            final Quest quest = new Quest();
            quest.questID = JSONUtils.getString(gameObj, "questID");
            quest.name = JSONUtils.getString(gameObj, "name");
            quest.status = JSONUtils.getInt(gameObj, "status", 0);
            // Empty or missing dates are set to null, as for the mission dates.
            String dateString = JSONUtils.getString(gameObj, "startDateTime");
            quest.startDateTime = TextUtils.isEmpty(dateString) ? null : new DateTime(dateString);
            dateString = JSONUtils.getString(gameObj, "endDateTime");
            quest.endDateTime = TextUtils.isEmpty(dateString) ? null : new DateTime(dateString);
            quest.questType = JSONUtils.getInt(gameObj, "questType", 0);
            quest.isActive = JSONUtils.getBoolean(gameObj, "isActive", false);

            // Unlike "items", "missions" is fetched without a has check, so org.json's
            // getJSONArray throws JSONException for a quest without that key and the whole
            // response fails.
            final JSONArray missionArray = gameObj.getJSONArray("missions");
            if (missionArray != null) {
                final int count = missionArray.length();
                // The sized list replaces the empty default that Quest sets, and receives one
                // Mission per element in order.
                quest.missions = new ArrayList<>(count);

                for (int j = 0; j < count; j++) {
                    final JSONObject missionObj = missionArray.getJSONObject(j);

                    // Each mission gets this quest's questID; for example a quest "q1" with two
                    // mission objects yields two Missions whose questID is "q1".
                    quest.missions.add(parseMission(quest.questID, missionObj));
                }
            }

            this.questList.add(quest);
        }
    }

    public static class Quest {
        /**
         * 퀘스트 고유 아이디
         */
        public String questID;
        /**
         * 퀘스트 명
         */
        public String name;
        /**
         * 상태
         */
        public int status;
        /**
         * 시작 시점
         */
        public DateTime startDateTime;
        /**
         * 종료 시점
         */
        public DateTime endDateTime;
        /**
         * 퀘스트 유형
         */
        public int questType;
        /**
         * 퀘스트 Active 여부
         */
        public boolean isActive;
        /**
         * 미션들
         */
        public List<Mission> missions = new ArrayList<>();
    }

    public static class MissionDisplay {
        /**
         * 표기 타입
         */
        public String type;
        /**
         * Display 되는 값
         */
        public int value;
        /**
         * 최소값
         */
        public int minValue;
        /**
         * 최대값
         */
        public int maxValue;
        /**
         * 아이템의 타입
         */
        public int itemType;
    }

    /**
     * items stays null unless the mission has a non-empty "items" array, unlike Quest.missions,
     * which defaults to an empty list.
     */
    public static class Mission {
        /**
         * 퀘스트 고유 아이디
         */
        public String questID;
        /**
         * 미션 고유 아이디
         */
        public String missionID;
        /**
         * 미션 명
         */
        public String title;
        /**
         * 미션 조건 메시지
         */
        public String description;
        /**
         * 보상 설명
         */
        public String rewardDescription;
        /**
         * 보상 버튼 타입
         */
        public int rewardButtonType;
        /**
         * 시작 시점
         */
        public DateTime startDateTime;
        /**
         * 종료 시점
         */
        public DateTime endDateTime;
        /**
         * 미션의 상태
         */
        public int status;
        /**
         * 미션 출력 정보
         */
        public MissionDisplay display;
        /**
         * 대상 미션 정보
         */
        public TargetMission targetMission;
        /**
         * 상품 정보 리스트
         */
        public List<MissionItem> items;
    }

    public static class TargetMission {
        /**
         * 대상 미션 명
         */
        public String title;
        /**
         * 상태
         */
        public int status;
    }

    public static class MissionItem {
        /**
         * 상품 명
         */
        public String itemName;
        /**
         * 상품 종류
         */
        public int itemType;
        /**
         * 수량
         */
        public int itemCount;
    }
}
