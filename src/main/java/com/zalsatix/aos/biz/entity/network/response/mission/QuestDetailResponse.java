package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

/**
 * Quest 상세 설명을 응답하는 클래스입니다.
 */
public class QuestDetailResponse extends ConveyResponseEntity {

    /**
     * 퀘스트 고유 아이디
     */
    public String questID;
    /**
     * 퀘스트이름
     */
    public String questName;
    /**
     * 퀘스트 조건 설명
     */
    public String guide;
    /**
     * 퀘스트 부가 설명
     */
    public String description;
    /**
     * 보상 설명
     */
    public String rewardDescription;
    /**
     * 상세 팝업 내 타이틀
     */
    public String title;

    /**
     * 퀘스트 참여 유도 URI
     */
    public String landingUrl;

    /**
     * Expects a single JSON object. A malformed body throws from the constructor before any field
     * changes, so the previous values stay. Each key maps to the field of the same name, and
     * assignment order does not matter.
     */
    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        questID = JSONUtils.getString(jsonObject, "questID");
        questName = JSONUtils.getString(jsonObject, "questName");
        guide = JSONUtils.getString(jsonObject, "guide");
        description = JSONUtils.getString(jsonObject, "description");
        rewardDescription = JSONUtils.getString(jsonObject, "rewardDescription");
        landingUrl = JSONUtils.getString(jsonObject, "landingUrl");
        title = JSONUtils.getString(jsonObject, "title");
    }
}
