/*
 * Parses a JSON array of provider entries into offerwallExternalPlaystoreProviderList, one object
 * per element with key, name and version. Unlike the one-store response, the list is kept only on
 * this instance and is not written to any shared configuration.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import offerwall.OfferwallExternalPlaystoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferwallExternalPlaystoreResponse extends ConveyResponseEntity {
    /**
     * Starts empty and is only appended to, so an empty array leaves it empty. Parsing twice on
     * the same instance would accumulate entries.
     */
    public List<OfferwallExternalPlaystoreProvider> offerwallExternalPlaystoreProviderList = new ArrayList<OfferwallExternalPlaystoreProvider>();

    @Override
    protected void parseResponse(String responseString) throws Exception {

        JSONArray jResponse = new JSONArray(responseString);
        if (jResponse.length() > 0) {
            for (int i = 0; i < jResponse.length(); i++) {
                // A non-object element throws JSONException. Entries parsed before it stay in the
                // list.
                JSONObject jOfferwallExternalFbiProvider = jResponse.getJSONObject(i);

                OfferwallExternalPlaystoreProvider offerwallExternalPlaystoreProvider = new OfferwallExternalPlaystoreProvider();

                offerwallExternalPlaystoreProvider.offerwallKey = JSONUtils.getString(jOfferwallExternalFbiProvider, "offerwallKey");
                offerwallExternalPlaystoreProvider.name = JSONUtils.getString(jOfferwallExternalFbiProvider, "name");
                // A missing version key yields 0.
                offerwallExternalPlaystoreProvider.version = JSONUtils.getInt(jOfferwallExternalFbiProvider, "version", 0);

                offerwallExternalPlaystoreProviderList.add(offerwallExternalPlaystoreProvider);
            }
        }
    }
}
