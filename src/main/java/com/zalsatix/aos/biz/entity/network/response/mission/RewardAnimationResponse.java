/*
 * Reads a reward animation description from a JSON object: the reward grade, the animation type,
 * whether to show the ranking, a text and an image URL.
 */
package com.zalsatix.aos.biz.entity.network.response.mission;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

/**
 * 게임 참여 연출 정보
 */
public class RewardAnimationResponse extends ConveyResponseEntity {

    /**
     * 보상 값
     */
    public int rewardGrade = 0;
    /**
     * 연출 타입
     */
    public int animationType;
    /**
     * 랭킹 출력 여부
     */
    public boolean isDisplayRanking = false;
    /**
     * 안내 문구
     */
    public String rewardText = "";
    /**
     * 타이틀 이미지
     */
    public String rewardImageUrl = "";

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONObject jsonObject = new JSONObject(response);

        rewardGrade = JSONUtils.getInt(jsonObject, "rewardGrade", 0);
        // The fallback passed for animationType is -1, unlike the 0 used for rewardGrade; a parse
        // overwrites every field initialiser above.
        animationType = JSONUtils.getInt(jsonObject, "animationType", -1);
        isDisplayRanking = JSONUtils.getBoolean(jsonObject, "isDisplayRanking", false);
        rewardText = JSONUtils.getString(jsonObject, "rewardText");
        rewardImageUrl = JSONUtils.getString(jsonObject, "rewardImageUrl");
    }
}
