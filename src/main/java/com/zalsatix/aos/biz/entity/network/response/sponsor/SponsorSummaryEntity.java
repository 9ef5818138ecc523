/*
 * Maps a sponsorship summary JSON object onto flat fields and offers a validity check on the two
 * identity fields.
 */
package com.zalsatix.aos.biz.entity.network.response.sponsor;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class SponsorSummaryEntity extends ConveyResponseEntity {
    public String userID;
    public String nickname;
    public int totalSponsorAmount;
    public int totalGiftAmount;
    public int totalPeriod;
    public int totalPersonCount;
    public boolean changeable;

    /**
     * True only when both userID and nickname are non-empty, so a response that lacks
     * "takeNickname" fails even when it has a userID.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(userID) && !TextUtils.isEmpty(nickname);
    }

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject jsonBody = new JSONObject(response);
        // Field names differ from the server keys: userID and nickname come from "take" keys, the
        // two totals from "totalGive" keys, and totalPeriod from "sponsorshipPeriod".
        this.userID = JSONUtils.getString(jsonBody, "takeUserID");
        this.nickname = JSONUtils.getString(jsonBody, "takeNickname");
        this.totalSponsorAmount = JSONUtils.getInt(jsonBody, "totalGiveSponsorAmount", 0);
        this.totalGiftAmount = JSONUtils.getInt(jsonBody, "totalGiveGiftAmount", 0);
        this.totalPeriod = JSONUtils.getInt(jsonBody, "sponsorshipPeriod", 0);
        this.totalPersonCount = JSONUtils.getInt(jsonBody, "takeUserSponsoredPersonCount", 0);
        this.changeable = JSONUtils.getBoolean(jsonBody, "changeable", false);
    }
}
