/*
 * Parses the "sponsorInfoList" array of a JSON object into SponsorInfo records and lets a pager
 * judge from the result size whether another page may exist.
 */
package com.zalsatix.aos.biz.entity.network.response.sponsor;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sponsor.SponsorInfo;

public class SponsorListEntity extends ConveyResponseEntity {
    public List<SponsorInfo> sponsorList = new ArrayList<SponsorInfo>();

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        // A missing or empty array leaves sponsorList as the empty list it was created with.
        // Otherwise it is replaced by a new list sized to the array.
        JSONArray jsonSponsors = JSONUtils.getJSONArray(jsonObject, "sponsorInfoList");
        if ((jsonSponsors != null) && (jsonSponsors.length() > 0)) {
            int count = jsonSponsors.length();
            this.sponsorList = new ArrayList<SponsorInfo>(count);
            for (int i = 0; i < count; i++) {
                JSONObject jsonSponsor = jsonSponsors.getJSONObject(i);
                if (jsonSponsor != null) {
                    SponsorInfo sponsor = new SponsorInfo();
                    // The server key "giveNickname" fills sponsorNickname.
                    sponsor.sponsorNickname = JSONUtils.getString(jsonSponsor, "giveNickname");
                    sponsor.sponsorshipZzal = JSONUtils.getInt(jsonSponsor, "sponsorshipZzal", 0);
                    sponsor.sponsorshipPeriod = JSONUtils.getInt(jsonSponsor, "sponsorshipPeriod", 0);

                    this.sponsorList.add(sponsor);
                }
            }
        }
    }

    /**
     * Treats a full page as a sign of more data: with a pageSize of 20, 20 parsed sponsors give
     * true and 7 give false.
     */
    public boolean getHasMore(int pageSize) {
        return (this.sponsorList.size() >= pageSize);
    }
}
