/*
 * Reads a reward description from a JSON object. Its ID, text and image URL are strings, and its
 * grade, ranking-display flag and animation type are ints.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class RewardEntity extends ConveyResponseEntity {

    public String rewardID;
    public String rewardText;
    public String rewardImageUrl;
    public int rewardGrade;
    public int isDisplayRanking;
    public int animationType;

    public RewardEntity() {
    }

    @Override
    protected void parseResponse(String responseBody) throws Exception {

        JSONObject js = new JSONObject(responseBody);

        this.rewardID = JSONUtils.getString(js, "rewardID");
        this.rewardText = JSONUtils.getString(js, "rewardText");
        this.rewardImageUrl = JSONUtils.getString(js, "rewardImageUrl");
        this.rewardID = JSONUtils.getString(js, "rewardID");
        // -1 is the default for all three ints, so a missing value differs from 0.
        this.rewardGrade = JSONUtils.getInt(js, "rewardGrade", -1);
        // Stored as an int, not a boolean, so callers compare numbers.
        this.isDisplayRanking = JSONUtils.getInt(js, "isDisplayRanking", -1);
        this.animationType = JSONUtils.getInt(js, "animationType", -1);
    }
}
