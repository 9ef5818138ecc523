/*
 * Holds the details of one coupon, filled either by copying an InventoryItemDetailEntity or by
 * parsing a JSON response body. parseResponse reads the top-level fields first. It then unpacks
 * "contents" and "couponBasicInfo", two JSON objects sent as strings. Last, it reads a "coupon"
 * object whose name, type, PIN, use flag and dates replace the values read earlier. Fields fed
 * only by an absent nested object keep their current value, so landingData stays null unless
 * "contents" is present.
 */
package com.zalsatix.aos.biz.entity.network.response.inventory;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class CouponDetailEntity extends ConveyResponseEntity {

    public int itemType;
    public String itemName;
    public DateTime expireDateTime;
    public DateTime createDateTime;
    public int amount;
    public boolean isUsed;
    public String pinNumber;
    public String useLoc;
    public String itemDescription;
    public String couponTitle;
    public String helpUrl;
    public String image;
    public String thumbnailImageUrl;
    public String contents;
    public String landingUrl;
    public boolean bulk;
    public String certNo;
    public int remainAmount;
    public String remainAmountErrorMsg;
    public String landingBtnTitle;
    /**
     * Null unless "contents" was non-empty; otherwise set, with empty buttonTitle and landingPage
     * when "landingData" itself is missing.
     */
    public LandingData landingData;
    public String cancelPossibility;
    public String inventoryItemID;

    public class LandingData {
        public String buttonTitle;
        public String landingPage;
        public String description;
    }

    /**
     * Copies the fields both entities share. itemDescription and useLoc become empty strings
     * rather than null, and landingData is null. bulk, certNo, remainAmount and the other unmapped
     * fields keep Java defaults (false, null, 0), not the defaults the parser uses.
     */
    public CouponDetailEntity(InventoryItemDetailEntity entity) {
        this.itemType = entity.itemType;
        this.itemName = entity.itemName;
        this.itemDescription = "";
        this.expireDateTime = entity.expireDateTime;
        this.createDateTime = entity.createDateTime;
        this.amount = entity.amount;
        this.isUsed = entity.isUsed;
        this.pinNumber = entity.pinNumber;
        this.useLoc = "";

        this.landingData = null;
    }

    public CouponDetailEntity() {
    }

    @Override protected void parseResponse(String responseBody) throws Exception {
        JSONObject js = new JSONObject(responseBody);

        // Defaults are 0 for itemType and amount and false for isUsed when JSONUtils finds no
        // usable value.
        this.itemType = JSONUtils.getInt(js, "itemType", 0);
        this.itemName = JSONUtils.getString(js, "itemName");
        String expireDateTimeValue = JSONUtils.getString(js, "expireDateTime");
        // An empty or missing date string gives null. Otherwise Joda parses the text as an ISO
        // 8601 date-time and throws IllegalArgumentException on malformed text, which escapes
        // parseResponse.
        if (TextUtils.isEmpty(expireDateTimeValue))
            this.expireDateTime = null;
        else
            this.expireDateTime = new DateTime(JSONUtils.getString(js, "expireDateTime"));

        String createDateTimeValue = JSONUtils.getString(js, "createDateTime");
        if (TextUtils.isEmpty(createDateTimeValue))
            this.createDateTime = null;
        else
            this.createDateTime = new DateTime(JSONUtils.getString(js, "createDateTime"));
        this.amount = JSONUtils.getInt(js, "amount", 0);
        this.isUsed = JSONUtils.getBoolean(js, "isUsed", false);
        this.pinNumber = JSONUtils.getString(js, "pinNumber");
        this.thumbnailImageUrl = JSONUtils.getString(js, "thumbnailImageUrl");

        // Here bulk defaults to true, and remainAmount defaults to -1, so a missing amount stays
        // distinct from a real 0.
        this.bulk = JSONUtils.getBoolean(js, "bulk", true);
        this.certNo = JSONUtils.getString(js, "certNo");
        this.remainAmount = JSONUtils.getInt(js, "remainAmount", -1);
        this.remainAmountErrorMsg = JSONUtils.getString(js, "remainAmountErrorMsg");
        this.cancelPossibility =  JSONUtils.getString(js,"cancelPossibility");
        // "contents" holds a nested JSON object encoded as a string
        String contentsValue = JSONUtils.getString(js, "contents");
        // The nested string is parsed only when non-empty; text that is not a JSON object makes
        // the JSONObject constructor throw JSONException. Note the key is spelled "useloc".
        if (!TextUtils.isEmpty(contentsValue)) {
            JSONObject contentsJsObj = new JSONObject(contentsValue);
            this.useLoc = JSONUtils.getString(contentsJsObj, "useloc");
            this.itemDescription = JSONUtils.getString(contentsJsObj, "itemDescription");

            JSONObject landingDataJsObj = JSONUtils.getJSONObject(contentsJsObj, "landingData");
            landingData = new LandingData();
            landingData.buttonTitle = (null == landingDataJsObj ? "" : JSONUtils.getString(landingDataJsObj, "buttonTitle"));
	        landingData.landingPage = (null == landingDataJsObj ? "" : JSONUtils.getString(landingDataJsObj, "landingPage"));
        }

        // Same pattern as "contents": the title, help URL, image, contents, landing URL and button
        // title are filled only when this string is non-empty.
        String couponBasicInfo = JSONUtils.getString(js, "couponBasicInfo");
        if (!TextUtils.isEmpty(couponBasicInfo)) {
            JSONObject basicInfo = new JSONObject(couponBasicInfo);
            this.couponTitle = JSONUtils.getString(basicInfo, "couponTitle");
            this.helpUrl = JSONUtils.getString(basicInfo, "helpUrl");
            this.image = JSONUtils.getString(basicInfo, "image");
            this.contents = JSONUtils.getString(basicInfo, "contents");
            this.landingUrl = JSONUtils.getString(basicInfo, "landingUrl");
            this.landingBtnTitle = JSONUtils.getString(basicInfo, "landingBtnTitle");
        }

        // values in "coupon" override the top-level ones
        String couponValue = JSONUtils.getString(js, "coupon");
        // Each value inside "coupon" replaces the top-level one, even when the key is absent. For
        // example, top-level itemType 3 with a coupon object lacking itemType ends as 0, and
        // isUsed falls back to false.
        if (!TextUtils.isEmpty(couponValue)) {
            JSONObject couponJsObj = new JSONObject(couponValue);
            this.pinNumber = JSONUtils.getString(couponJsObj, "pinNumber");
            this.itemName = JSONUtils.getString(couponJsObj, "itemName");
            this.itemType = JSONUtils.getInt(couponJsObj, "itemType", 0);
            this.isUsed = JSONUtils.getBoolean(couponJsObj, "isUsed", false);

            String expireValue = JSONUtils.getString(couponJsObj, "expireDateTime");
            // An empty date inside "coupon" clears a date already parsed from the top level.
            if (TextUtils.isEmpty(expireValue))
                expireDateTime = null;
            else
                this.expireDateTime = new DateTime(expireValue);

            String createValue = JSONUtils.getString(couponJsObj, "createDateTime");
            if (TextUtils.isEmpty(createValue))
                createDateTime = null;
            else
                this.createDateTime = new DateTime(createValue);
        }
    }
}
