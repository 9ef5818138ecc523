/*
 * Parses a JSON array response into SimpleInventoryItem records, one per element, keeping array
 * order. Fields are copied through JSONUtils with defaults. The two date strings become Joda
 * DateTime values, or null when empty. itemList starts empty, so it is never null.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class SimpleInventoryListEntity extends ConveyResponseEntity {
    /**
     * Initialized so an empty array leaves an empty list instead of null.
     */
    public List<SimpleInventoryItem> itemList = new ArrayList<>();

    public SimpleInventoryListEntity() {
    }

    @Override protected void parseResponse(String responseBody) throws Exception {

        JSONArray js = new JSONArray(responseBody);

        if (js.length() > 0) {
            int count = js.length();
            // A new list sized to the element count replaces the old one on each parse.
            itemList = new ArrayList<SimpleInventoryItem>(count);

            for (int i = 0; i < count; i++) {
                JSONObject inventoryListIEntity = js.getJSONObject(i);

                SimpleInventoryItem ii = new SimpleInventoryItem();

                ii.inventoryItemID = JSONUtils.getString(inventoryListIEntity, "inventoryItemID");
                ii.itemName = JSONUtils.getString(inventoryListIEntity, "itemName");
                ii.amount = JSONUtils.getInt(inventoryListIEntity, "amount", 0);
                ii.isUsed = JSONUtils.getBoolean(inventoryListIEntity, "isUsed", false);
                ii.thumbnailImageUrl = JSONUtils.getString(inventoryListIEntity, "thumbnailImageUrl");
                ii.itemID = JSONUtils.getString(inventoryListIEntity, "itemID");
                ii.count = JSONUtils.getInt(inventoryListIEntity, "count", 0);
                // bulk defaults to false here, unlike the detail entities where it defaults to
                // true.
                ii.bulk = JSONUtils.getBoolean(inventoryListIEntity, "bulk", false);
                // Type and subtype default to 0 here, not -1 as in InventoryItemCountListEntity.
                ii.itemType = JSONUtils.getInt(inventoryListIEntity, "itemType", 0);
                ii.itemSubType = JSONUtils.getInt(inventoryListIEntity, "itemSubType", 0);

                // Non-empty text is parsed by Joda, where malformed text throws
                // IllegalArgumentException; empty or missing text gives null.
                String expireDateTimeValue = JSONUtils.getString(inventoryListIEntity, "expireDateTime");
                if (!TextUtils.isEmpty(expireDateTimeValue))
                    ii.expireDateTime = new DateTime(expireDateTimeValue);
                else
                    ii.expireDateTime = null;

                String createDateTimeValue = JSONUtils.getString(inventoryListIEntity, "createDateTime");
                if (!TextUtils.isEmpty(createDateTimeValue))
                    ii.createDateTime = new DateTime(createDateTimeValue);
                else
                    ii.createDateTime = null;

                itemList.add(ii);
            }
        }
    }

    public static class SimpleInventoryItem {
        public String inventoryItemID;
        public int itemType;
        public int itemSubType;
        public int amount;
        public boolean isUsed;
        public boolean bulk;
        public String thumbnailImageUrl;
        public String itemName;
        public DateTime expireDateTime;
        public DateTime createDateTime;
        public String itemID;
        public int count;


        @Override
        public String toString() {
            return "Item{" +
                    "inventoryItemID='" + inventoryItemID + '\'' +
                    ", itemType=" + itemType +
                    ", itemSubType=" + itemSubType +
                    ", amount=" + amount +
                    ", isUsed=" + isUsed +
                    ", bulk=" + bulk +
                    ", thumbnailImageUrl='" + thumbnailImageUrl + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", expireDateTime=" + expireDateTime +
                    ", createDateTime=" + createDateTime +
                    ", itemID='" + itemID + '\'' +
                    ", count=" + count +
                    '}';
        }
    }
}
