/*
 * Reads a JSON array of provider entries into a list, one object per element, each with a key, a
 * name and a version. After the loop, parseResponse stores the list in the static
 * AppConfig.offerwallExternalOnestoreProviders. That static field is state shared beyond this
 * instance, and each parse replaces it with the newest list.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import offerwall.OfferwallExternalOnestoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfferwallExternalOnestoreResponse extends ConveyResponseEntity {
    /**
     * Initialised empty, and parsing only appends to it. A second parse on the same instance would
     * add the new entries after the old ones.
     */
    public List<OfferwallExternalOnestoreProvider> offerwallExternalOnestoreProviderList = new ArrayList<OfferwallExternalOnestoreProvider>();

    @Override
    protected void parseResponse(String responseString) throws Exception {

        JSONArray jResponse = new JSONArray(responseString);
        if (jResponse.length() > 0) {
            for (int i = 0; i < jResponse.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object. The list then
                // keeps the entries added before it, and AppConfig is not updated.
                JSONObject jOfferwallExternalOnestoreProvider = jResponse.getJSONObject(i);

                OfferwallExternalOnestoreProvider offerwallExternalOnestoreProvider = new OfferwallExternalOnestoreProvider();

                offerwallExternalOnestoreProvider.offerwallKey = JSONUtils.getString(jOfferwallExternalOnestoreProvider, "offerwallKey");
                offerwallExternalOnestoreProvider.name = JSONUtils.getString(jOfferwallExternalOnestoreProvider, "name");
                // A missing version becomes 0.
                offerwallExternalOnestoreProvider.version = JSONUtils.getInt(jOfferwallExternalOnestoreProvider, "version", 0);

                offerwallExternalOnestoreProviderList.add(offerwallExternalOnestoreProvider);
            }
        }

        // This assigns the same list reference rather than a copy, so later additions to this
        // field are visible through AppConfig too. An empty array still replaces the previous
        // value, with an empty list.
        AppConfig.offerwallExternalOnestoreProviders = offerwallExternalOnestoreProviderList;
    }
}
