/*
 * Parses a top-level JSON array of official users into OfficialUserInfo entries. A malformed body
 * ends parsing quietly instead of raising an error.
 */
package com.zalsatix.aos.biz.entity.network.response.sponsor;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sponsor.OfficialUserInfo;

public class SponsorOfficialListEntity extends ConveyResponseEntity {

    /**
     * Starts empty, so an empty array, or a body that fails to parse before the loop, leaves an
     * empty list rather than null.
     */
    public List<OfficialUserInfo> sponsorOfficialList = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        // Any JSONException below is caught here, including one from a body that is not an array,
        // and parseResponse then returns normally.
        try {
            JSONArray  jsonArray = new JSONArray(response);
            if ((jsonArray  != null) && (jsonArray.length() > 0)) {
                int count = jsonArray.length();
                // The list is swapped for a fresh one sized to the array before filling, so a
                // failure mid-loop keeps only the entries added up to that point.
                sponsorOfficialList = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    if (json != null) {
                        OfficialUserInfo sponsorOfficialInfo = new OfficialUserInfo();
                        sponsorOfficialInfo.officialID = JSONUtils.getString(json,"officialID");
                        sponsorOfficialInfo.userID = JSONUtils.getString(json,"userID");
                        sponsorOfficialInfo.nickname = JSONUtils.getString(json,"nickname");
                        sponsorOfficialInfo.secondNickname = JSONUtils.getString(json,"secondNickname");
                        sponsorOfficialInfo.photo = JSONUtils.getString(json,"photo");
                        sponsorOfficialInfo.subContents = JSONUtils.getString(json,"subContents");
                        // Missing numeric keys get 0 as the default argument. isNew is read as an
                        // int, not a boolean.
                        sponsorOfficialInfo.officialType = JSONUtils.getInt(json,"officialType",0);
                        sponsorOfficialInfo.sponsoredPersonCount = JSONUtils.getInt(json,"sponsoredPersonCount",0);
                        sponsorOfficialInfo.isNew = JSONUtils.getInt(json,"isNew",0);

                        this.sponsorOfficialList.add(sponsorOfficialInfo);
                    }
                }
            }
        } catch (JSONException e) {

        }
    }
}
