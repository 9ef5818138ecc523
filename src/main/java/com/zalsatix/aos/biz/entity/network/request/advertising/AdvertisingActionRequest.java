/*
 * Builds the body for reporting an action on an advertisement. The constructor stores eight
 * caller-supplied values, and getBodyArgs merges them with device details read from AppConfig and
 * AppPreferences at the moment it runs.
 */
package com.zalsatix.aos.biz.entity.network.request.advertising;

import androidx.annotation.NonNull;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;

import request.BaseRequest;
import prefs.AppPreferences;

import java.util.HashMap;

public class AdvertisingActionRequest extends BaseRequest {
    String userID;
    String advertiseID;
    int actionType;
    String deviceIMEI;
    String deviceNetwork;
    String deviceTelecom;
    String deviceGoogleEmails;
    String deviceGoogleAdid;

    public AdvertisingActionRequest(@NonNull String userID, @NonNull String advertiseID, int actionType
            , @NonNull String deviceIMEI, @NonNull String deviceNetwork, @NonNull String deviceTelecom
            , @NonNull String deviceGoogleEmails, @NonNull String deviceGoogleAdid) {
        this.userID = userID;
        this.advertiseID = advertiseID;
        this.actionType = actionType;
        this.deviceIMEI = deviceIMEI;
        this.deviceNetwork = deviceNetwork;
        this.deviceTelecom = deviceTelecom;
        this.deviceGoogleEmails = deviceGoogleEmails;
        this.deviceGoogleAdid = deviceGoogleAdid;
    }

    @Override
    public HashMap<String, Object> getBodyArgs() {
        // The model, OS and Google IId entries are looked up each time this runs, so they reflect
        // state when the body is built, not when the request was created.
        // AppApplication.getInstance() must already be available by then.
        HashMap<String, Object> body = new HashMap<>();
        body.put("userID", userID);
        body.put("advertiseID", advertiseID);
        body.put("actionType", actionType);
        // packageName is always sent, as an empty string.
        body.put("packageName", "");
        body.put("deviceIMEI", deviceIMEI);
        body.put("deviceNetwork", deviceNetwork);
        body.put("deviceModel", AppConfig.deviceModel);
        body.put("deviceTelecom", deviceTelecom);
        // With an androidRelease of "12", for example, the value becomes "android-12".
        body.put("deviceOS", "android-" + AppConfig.androidRelease);
        body.put("deviceGoogleIId", AppPreferences.from(AppApplication.getInstance()).getGoogleIid());
        body.put("deviceGoogleEmails", deviceGoogleEmails);
        body.put("deviceGoogleAdid", deviceGoogleAdid);
        return body;
    }
}
