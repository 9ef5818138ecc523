/*
 * Extracts the inventory item ID from a JSON object response and exposes the inherited response
 * code as text.
 */
package com.zalsatix.aos.biz.entity.network.response.shop;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class InventoryItemEntity extends ConveyResponseEntity {
    public String inventoryItemID;

    /**
     * Renders the inherited mResponseCode through String.valueOf, so a code of 200 comes back as
     * "200".
     */
    public String getStatus() {
        return String.valueOf(mResponseCode);
    }

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        inventoryItemID = JSONUtils.getString(json, "inventoryItemID");
    }
}
