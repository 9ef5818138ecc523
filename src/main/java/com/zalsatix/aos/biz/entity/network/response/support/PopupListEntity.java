/*
 * Parses a top-level JSON array of popup definitions into PopupEntity objects. Each definition
 * holds a service, an ID, a title, an image, a landing link, and a display screen and type.
 */
package com.zalsatix.aos.biz.entity.network.response.support;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import support.PopupEntity;

public class PopupListEntity extends ConveyResponseEntity {

    /**
     * Created once and appended to, so an empty array yields an empty list rather than null.
     */
    public List<PopupEntity> popupList = new ArrayList<PopupEntity>();

    @Override
    protected void parseResponse(final String response) throws Exception {
        final JSONArray jsonArray = new JSONArray(response);
        for (int i = 0; i < jsonArray.length(); i++) {
            // The element is cast directly, so an entry that is not an object throws
            // ClassCastException out of parseResponse, while the popups parsed before it stay in
            // popupList.
            final JSONObject jsonPopup = (JSONObject)jsonArray.get(i);

            final PopupEntity popup = new PopupEntity();

            popup.serviceID = JSONUtils.getString(jsonPopup, "serviceID");
            popup.popupID = JSONUtils.getString(jsonPopup, "popupID");
            popup.title = JSONUtils.getString(jsonPopup, "title");
            popup.imageUrl = JSONUtils.getString(jsonPopup, "imageUrl");
            popup.landingUrl = JSONUtils.getString(jsonPopup, "landingUrl");
            popup.displayScreen = JSONUtils.getString(jsonPopup, "displayScreen");
            popup.displayType = JSONUtils.getString(jsonPopup, "displayType");

            popupList.add(popup);

        }
    }
}
