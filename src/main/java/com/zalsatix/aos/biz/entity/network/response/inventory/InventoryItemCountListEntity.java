/*
 * Turns a JSON array response into a list of ItemDescriptor objects. Each element gives an item
 * type, subtype and count, and each uses -1 when its key yields no value.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import app.item.ItemDescriptor;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InventoryItemCountListEntity extends ConveyResponseEntity {
    /**
     * Null until parseResponse sees a non-empty array, since the field has no initializer.
     */
    public List<ItemDescriptor> inventoryItemCounts;

    @Override protected void parseResponse(String responseBody) throws Exception {

        JSONArray js = new JSONArray(responseBody);

        // For an empty array the list is not created, so callers must handle null here.
        if (js.length() > 0) {
            int count = js.length();
            inventoryItemCounts = new ArrayList<ItemDescriptor>(count);

            for (int i = 0; i < count; i++) {
                JSONObject inventoryListIEntity = js.getJSONObject(i);

                ItemDescriptor ic = new ItemDescriptor();

                ic.itemType = JSONUtils.getInt(inventoryListIEntity, "itemType", -1);
                ic.itemSubType = JSONUtils.getInt(inventoryListIEntity, "itemSubType", -1);
                ic.itemCount = JSONUtils.getInt(inventoryListIEntity, "itemCount", -1);
                inventoryItemCounts.add(ic);
            }
        }
    }
}
