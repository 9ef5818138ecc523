/*
 * Parses a single inventory item's JSON detail into public fields. CouponDetailEntity's copy
 * constructor can use it as a source. Dates go through Joda, and absent numbers and flags fall
 * back to the defaults passed to JSONUtils.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class InventoryItemDetailEntity extends ConveyResponseEntity {

    public int itemType;
    public String itemName;
    public DateTime expireDateTime;
    public DateTime createDateTime;
    public int amount;
    public boolean isUsed;
    public String pinNumber;
    public boolean bulk;
    public String certNo;
    public int remainAmount;
    public String remainAmountErrorMsg;
    public String cancelPossibility;
    public String inventoryItemID;


    public InventoryItemDetailEntity() {

    }

    @Override protected void parseResponse(String responseBody)
            throws Exception {

        JSONObject js = new JSONObject(responseBody);

        this.itemType = JSONUtils.getInt(js, "itemType", 0);
        this.itemName = JSONUtils.getString(js, "itemName");
        String expireDateTimeValue = JSONUtils.getString(js, "expireDateTime");
        // Unlike createDateTime below, an empty expire string leaves the field at its current
        // value instead of setting null. On a fresh object that value is null.
        if (!TextUtils.isEmpty(expireDateTimeValue))
            this.expireDateTime = new DateTime(JSONUtils.getString(js, "expireDateTime"));

        String createDateTimeValue = JSONUtils.getString(js, "createDateTime");
        if (TextUtils.isEmpty(createDateTimeValue))
            this.createDateTime = null;
        else
            this.createDateTime = new DateTime(JSONUtils.getString(js, "createDateTime"));
        this.amount = JSONUtils.getInt(js, "amount", 0);
        this.isUsed = JSONUtils.getBoolean(js, "isUsed", false);
        this.pinNumber = JSONUtils.getString(js, "pinNumber");
        // bulk defaults to true, and remainAmount to -1 so a missing value differs from 0.
        this.bulk = JSONUtils.getBoolean(js, "bulk", true);
        this.certNo = JSONUtils.getString(js, "certNo");
        this.remainAmount = JSONUtils.getInt(js, "remainAmount", -1);
        this.remainAmountErrorMsg = JSONUtils.getString(js, "remainAmountErrorMsg");
        this.cancelPossibility = JSONUtils.getString(js,"cancelPossibility");
    }
}
