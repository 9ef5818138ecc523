/*
 * Builds one UserRankInfo from a JSON object that describes an official sponsor target. It reads
 * the text fields, a list of media entries from "image_youtube", and the numeric type, count and
 * ranking.
 */
package com.zalsatix.aos.biz.entity.network.response.sponsor;

import android.text.TextUtils;
import android.util.Log;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sponsor.UserRankInfo;

public class SponsorOfficialDetailEntity extends ConveyResponseEntity {
    public UserRankInfo sponsorOfficialEntity;
    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        // A new UserRankInfo is made on each parse, so a repeated call replaces the previous
        // result rather than merging into it.
        sponsorOfficialEntity = new UserRankInfo();
        sponsorOfficialEntity .officialID = JSONUtils.getString(json,"officialID");
        sponsorOfficialEntity .userID = JSONUtils.getString(json,"userID");
        sponsorOfficialEntity .nickname = JSONUtils.getString(json,"nickname");
        sponsorOfficialEntity .secondNickname = JSONUtils.getString(json,"secondNickname");
        sponsorOfficialEntity .photo = JSONUtils.getString(json,"photo");
        sponsorOfficialEntity .contents = JSONUtils.getString(json,"contents");
        sponsorOfficialEntity .subContents = JSONUtils.getString(json,"subContents");
        JSONArray jsonArray = JSONUtils.getJSONArray(json,"image_youtube");
        // When the "image_youtube" array is absent, image_youtube is not assigned here, so callers
        // see whatever UserRankInfo starts it as.
        if(jsonArray!=null) {
            int count = jsonArray.length();
            sponsorOfficialEntity.image_youtube = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String item = jsonArray.getString(i);
                // getString turns a JSON null element into the text "null", so both that and empty
                // strings are skipped: ["a", null, ""] yields just ["a"].
                if (TextUtils.isEmpty(item) || item.equals("null")) {
                    continue;
                }
                Log.e("ADD", "parseResponse: " + item);
                sponsorOfficialEntity.image_youtube.add(item);
            }
        }


        // -1 is the default argument for these three integers, unlike the 0 that the list parser
        // passes for the same keys.
        sponsorOfficialEntity .officialType = JSONUtils.getInt(json,"officialType", -1);
        sponsorOfficialEntity .sponsoredPersonCount = JSONUtils.getInt(json,"sponsoredPersonCount", -1);
        sponsorOfficialEntity .ranking= JSONUtils.getInt(json,"ranking", -1);

    }
}
