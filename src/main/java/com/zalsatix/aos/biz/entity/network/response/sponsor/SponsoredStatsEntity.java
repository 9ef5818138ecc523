/*
 * Reads two sponsored totals, the zzal amount and the person count, from a JSON object.
 */
package com.zalsatix.aos.biz.entity.network.response.sponsor;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class SponsoredStatsEntity extends ConveyResponseEntity {
    public int sponsoredZZal = 0;
    public int sponsoredPersonCount = 0;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        // The field is spelled sponsoredZZal but the key is "sponsoredZzal". JSON keys are
        // case-sensitive, so the key has to keep this spelling.
        this.sponsoredZZal = JSONUtils.getInt(json, "sponsoredZzal", 0);
        this.sponsoredPersonCount = JSONUtils.getInt(json, "sponsoredPersonCount", 0);
    }
}
