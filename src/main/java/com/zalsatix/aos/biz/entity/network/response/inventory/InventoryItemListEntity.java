/*
 * Parses a JSON array response into InventoryItem records, one per element and in array order.
 * Each element's scalar fields are copied through JSONUtils with per-field defaults. Its four date
 * strings are parsed with Joda, and each becomes null when empty. itemList starts as an empty
 * list, so it is never null whether or not the response has entries.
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

public class InventoryItemListEntity extends ConveyResponseEntity {
    /**
     * Pre-initialized so an empty array response leaves an empty list rather than null.
     */
    public List<InventoryItem> itemList = new ArrayList<>();

    public InventoryItemListEntity() {
    }

    @Override
    protected void parseResponse(String responseBody) throws Exception {
        JSONArray js = new JSONArray(responseBody);

        if (js.length() > 0) {
            //1. inventory list;
            int count = js.length();
            // Replaced by a fresh list sized to the element count, so any earlier contents are
            // dropped on each parse.
            itemList = new ArrayList<InventoryItem>(count);

            for (int i = 0; i < count; i++) {
                // Throws JSONException if an element is not a JSON object, which aborts the whole
                // parse.
                JSONObject inventoryListIEntity = js.getJSONObject(i);

                InventoryItem ii = new InventoryItem();

                ii.inventoryItemID = JSONUtils.getString(inventoryListIEntity, "inventoryItemID");
                ii.itemName = JSONUtils.getString(inventoryListIEntity, "itemName");
                ii.amount = JSONUtils.getInt(inventoryListIEntity, "amount", 0);
                // expiresMinutes and amount default to 0 and isUsed to false when absent.
                ii.expiresMinutes = JSONUtils.getInt(inventoryListIEntity, "expiresMinutes", 0);
                ii.isUsed = JSONUtils.getBoolean(inventoryListIEntity, "isUsed", false);
                ii.thumbnailImageUrl = JSONUtils.getString(inventoryListIEntity, "thumbnailImageUrl");
                ii.itemID = JSONUtils.getString(inventoryListIEntity, "itemID");
                ii.inventoryID = JSONUtils.getString(inventoryListIEntity, "inventoryID");
                ii.referenceID = JSONUtils.getString(inventoryListIEntity, "referenceID");
                ii.issueNumber = JSONUtils.getString(inventoryListIEntity, "issueNumber");
                ii.contents = JSONUtils.getString(inventoryListIEntity, "contents");
                // Each date follows the same rule: non-empty text is parsed as an ISO 8601
                // date-time by Joda, which throws IllegalArgumentException on malformed input, and
                // empty or missing text gives null.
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

                String lastUpdateDateTimeValue = JSONUtils.getString(inventoryListIEntity, "lastUpdateDateTime");
                if (!TextUtils.isEmpty(lastUpdateDateTimeValue))
                    ii.lastUpdateDateTime = new DateTime(lastUpdateDateTimeValue);
                else
                    ii.lastUpdateDateTime = null;

                String useDateTimeValue = JSONUtils.getString(inventoryListIEntity, "useDateTime");
                if (!TextUtils.isEmpty(useDateTimeValue))
                    ii.useDateTime = new DateTime(useDateTimeValue);
                else
                    ii.useDateTime = null;


                itemList.add(ii);

            }
        }

    }

    /**
     * Plain data record for one list element; static, so it can be created without an enclosing
     * list entity.
     */
    public static class InventoryItem {
        public String inventoryItemID;
        public String itemName;
        public int amount;
        public int expiresMinutes;
        public boolean isUsed;
        public String thumbnailImageUrl;
        public String itemID;
        public String inventoryID;
        public String referenceID;
        public String issueNumber;
        public String contents;
        public DateTime expireDateTime;
        public DateTime useDateTime;
        public DateTime lastUpdateDateTime;
        public DateTime createDateTime;

        /**
         * parseResponse does not read this field, so parsed items keep 0.
         */
        public int itemType;
    }
}
