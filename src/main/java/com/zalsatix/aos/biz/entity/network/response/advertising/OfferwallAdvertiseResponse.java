/*
 * Turns one offerwall advertisement's JSON object into public fields for the caller to read.
 * parseResponse reads the flat fields first, with an explicit fallback for each numeric or boolean
 * key. Only for advertise types 13, 14 and 19 does it fill the nested additionalContents object.
 * It then parses firstParticipateTime. isGPA and toString read the fields that parseResponse has
 * set, so they are meant to be called after parsing.
 */
package com.zalsatix.aos.biz.entity.network.response.advertising;

import android.text.TextUtils;

import com.zalsatix.aos.biz.entity.base.ZzimType;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import offerwall.AdditionalContents;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class OfferwallAdvertiseResponse extends ConveyResponseEntity {

    public String advertiseID;
    public String offerwallID;
    public String thumbnail;
    public String title;
    public int status;
    public int advertiseType;
    public String actionDescription;
    public int achievementReward;
    public int lastAction;
    public String userGuide;
    public String packageName;
    public boolean isInstalledPost;
    public String partnerID;
    /**
     * Starts as an empty string, and parseResponse never assigns it. It therefore keeps this
     * initial value unless other code sets it.
     */
    public String landingUrl = "";
    public String contactID;
    public String contactText;
    public int contactStatus;
    public int contactResultType;
    public String providerAdvertiseID;

    /**
     * Created up front so it is never null. For advertise types other than 13, 14 and 19 it stays
     * empty, with unset members.
     */
    public AdditionalContents additionalContents = new AdditionalContents();

    @Override
    protected void parseResponse(String responseString) throws Exception {

        JSONObject jResponse = new JSONObject(responseString);

        advertiseID = JSONUtils.getString(jResponse, "advertiseID");
        offerwallID = JSONUtils.getString(jResponse, "offerwallID");
        thumbnail = JSONUtils.getString(jResponse, "thumbnail");
        title = JSONUtils.getString(jResponse, "title");
        // The fallbacks of -1 here and for achievementReward and lastAction let callers tell a
        // missing key apart from a real zero.
        advertiseType = JSONUtils.getInt(jResponse, "advertiseType", -1);
        actionDescription = JSONUtils.getString(jResponse, "actionDescription");
        achievementReward = JSONUtils.getInt(jResponse, "achievementReward", -1);
        lastAction = JSONUtils.getInt(jResponse, "lastAction", -1);
        userGuide = JSONUtils.getString(jResponse, "userGuide");
        packageName = JSONUtils.getString(jResponse, "packageName");
        // Trimming removes surrounding whitespace, so " com.example.app " becomes
        // "com.example.app". Empty or null values skip the trim.
        if (!TextUtils.isEmpty(packageName)) {
            packageName = packageName.trim();
        }
        // A missing status key falls back to 2, not 0.
        status = JSONUtils.getInt(jResponse, "status", 2);
        isInstalledPost = JSONUtils.getBoolean(jResponse, "isInstalledPost", false);

        contactID = JSONUtils.getString(jResponse, "contactID");
        contactText = JSONUtils.getString(jResponse, "contactText");
        contactStatus = JSONUtils.getInt(jResponse, "contactStatus", 0);
        contactResultType = JSONUtils.getInt(jResponse, "contactResultType", 0);

        partnerID = JSONUtils.getString(jResponse, "partnerID");
        providerAdvertiseID = JSONUtils.getString(jResponse, "providerAdvertiseID");

        // Only these advertise types carry additional contents
        switch (advertiseType) {

            // Types 13, 14 and 19 share one branch, and any other value skips it. There is no
            // default case, so additionalContents is left as constructed.
            case 13:
            case 14:
            case 19:
                JSONObject additionalContents = JSONUtils.getJSONObject(jResponse, "additionalContents");
                this.additionalContents.version = JSONUtils.getString(additionalContents, "version");
                this.additionalContents.actionType = JSONUtils.getString(additionalContents, "actionType");
                this.additionalContents.landingUrl = JSONUtils.getString(additionalContents, "landingUrl");

                // A missing zzimType passes 0 to ZzimType.from.
                int iNvZZimType = JSONUtils.getInt(additionalContents, "zzimType", 0);
                this.additionalContents.nvZZimType = ZzimType.from(iNvZZimType);
                this.additionalContents.nvZZimProductCode = JSONUtils.getString(additionalContents, "productCode");

                this.additionalContents.nvZZimStoreID = JSONUtils.getString(additionalContents, "storeID");
                // Accepts either key spelling: "storeID" is tried first, and "storeId" is read
                // only when the first is empty or absent.
                if(TextUtils.isEmpty(this.additionalContents.nvZZimStoreID)) {
                    this.additionalContents.nvZZimStoreID = JSONUtils.getString(additionalContents, "storeId");
                }

                this.additionalContents.nvMyPlaceID = JSONUtils.getString(additionalContents, "myPlaceID");
                this.additionalContents.kakaotalkID = JSONUtils.getString(additionalContents, "kakaotalkID");
                this.additionalContents.bandID = JSONUtils.getString(additionalContents, "bandID");
                break;
        }

        // firstParticipateTime stays null when the key is missing or empty. A string Joda cannot
        // parse throws from the DateTime constructor.
        String dateTime = JSONUtils.getString(jResponse, "firstParticipateTime");
        if (!TextUtils.isEmpty(dateTime)) {
            firstParticipateTime = new DateTime(dateTime);
        }
    }

    /**
     * Compares partnerID with a fixed string. equals is invoked on partnerID itself, so
     * parseResponse must have set it first.
     */
    public boolean isGPA() {
        return this.partnerID.equals("38de385213d1c40b8a24920fbc108a70");
    }

    /**
     * Declared after the methods but set inside parseResponse. It is null until a non-empty value
     * has been parsed.
     */
    public DateTime firstParticipateTime;

    @Override
    public String toString() {
        // Formats firstParticipateTime with the yyyy-MM-dd HH:mm:ss pattern, or prints null when
        // it was never set. The output also includes the request fields inherited from
        // ConveyResponseEntity.
        return "ResOfferwall{"
                + "advertiseID='" + advertiseID + '\''
                + ", offerwallID='" + offerwallID + '\''
                + ", thumbnail='" + thumbnail + '\''
                + ", title='" + title + '\''
                + ", status=" + status
                + ", advertiseType=" + advertiseType
                + ", actionDescription='" + actionDescription + '\''
                + ", achievementReward=" + achievementReward
                + ", lastAction=" + lastAction
                + ", userGuide='" + userGuide + '\''
                + ", packageName='" + packageName + '\''
                + ", isInstalledPost=" + isInstalledPost
                + "', partnerID=" + partnerID
                + "', landingUrl='" + landingUrl + '\''
                + ", contactID='" + contactID + '\''
                + ", contactText='" + contactText + '\''
                + ", contactStatus=" + contactStatus
                + "', contactResultType=" + contactResultType
                + "', additionalContents=" + additionalContents
                + "', firstParticipateTime=" + (firstParticipateTime != null ? firstParticipateTime.toString("yyyy-MM-dd HH:mm:ss") : null)
                + "', mResponseCode=" + mResponseCode
                + "', mRequestUrl='" + mRequestUrl
                + "', mRequestTag='" + mRequestTag + '\''
                + '}';
    }

}
