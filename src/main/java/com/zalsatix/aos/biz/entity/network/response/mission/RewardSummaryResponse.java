/*
 * Reads a reward summary from a JSON object into a grade, its display text and a flag saying
 * whether to show the ranking; the grade falls back to 0 and the flag to false, as passed to
 * JSONUtils, and a body that is not a JSON object throws JSONException.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

/**
 * 보상 정보 요약입니다.
 */
public class RewardSummaryResponse extends ConveyResponseEntity {

    /**
     * 보상 등급
     */
    public int rewardGrade;
    /**
     * 보상 등급 명
     */
    public String rewardText;
    /**
     * 랭킹 출력 여부
     */
    public boolean isDisplayRanking;

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        rewardGrade = JSONUtils.getInt(jsonObject, "rewardGrade", 0);
        isDisplayRanking = JSONUtils.getBoolean(jsonObject, "isDisplayRanking", false);
        rewardText = JSONUtils.getString(jsonObject, "rewardText");
    }
}
