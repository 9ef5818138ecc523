/*
 * Builds the body for an offerwall action report in one of two forms. The first constructor
 * carries device details and leaves actionResult at -1. The second carries an actionResult and
 * blanks every device field. getBodyArgs keys on those two markers: it sends a non-negative
 * actionResult, and a non-empty deviceGoogleAdid switches on the whole block of device entries.
 */
package com.zalsatix.aos.biz.entity.network.request.advertising;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.DeviceUtils;

import request.BaseRequest;
import prefs.AppPreferences;

import java.util.HashMap;

public class OfferwallActionRequest extends BaseRequest {
    String userID;
    String advertiseID;
    String offerwallID;
    int actionResult;
    String deviceGoogleAdid;
    String deviceGoogleEmails;
    String deviceGoogleIid;
    String deviceIMEI;
    String deviceNetwork;
    String deviceTelecom;
    String deviceIP;

    /**
     * Setting actionResult to -1 keeps it out of the body. This constructor leaves deviceGoogleIid
     * null; the IId that is sent is read from AppPreferences, not from this field.
     */
    public OfferwallActionRequest(@NonNull String userID, @NonNull String advertiseID, @NonNull String offerwallID
            , String deviceGoogleAdid, String deviceGoogleEmails, String deviceIMEI, String deviceNetwork
            , String deviceTelecom, String deviceIP) {
        this.userID = userID;
        this.advertiseID = advertiseID;
        this.offerwallID = offerwallID;
        this.actionResult = -1;
        this.deviceGoogleAdid = deviceGoogleAdid;
        this.deviceGoogleEmails = deviceGoogleEmails;
        this.deviceIMEI = deviceIMEI;
        this.deviceNetwork = deviceNetwork;
        this.deviceTelecom = deviceTelecom;
        this.deviceIP = deviceIP;
    }

    /**
     * Setting deviceGoogleAdid to the empty string makes getBodyArgs omit every device entry. The
     * body then holds only the three IDs, plus the result when actionResult is 0 or more.
     */
    public OfferwallActionRequest(@NonNull String userID, @NonNull String advertiseID, @NonNull String offerwallID, int actionResult) {
        this.userID = userID;
        this.advertiseID = advertiseID;
        this.offerwallID = offerwallID;
        this.actionResult = actionResult;
        deviceGoogleAdid = "";
        this.deviceGoogleEmails = "";
        this.deviceGoogleIid = "";
        this.deviceIMEI = "";
        this.deviceNetwork = "";
        this.deviceTelecom = "";
        this.deviceIP = "";
    }

    @Override
    public HashMap<String, Object> getBodyArgs() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userID", userID);
        body.put("advertiseID", advertiseID);
        body.put("offerwallID", offerwallID);
        // -1 marks "no result". Any value from 0 up is sent, so 0 is sent but -1 is not.
        if (actionResult > -1) {
            body.put("actionResult", actionResult);
        }
        // TextUtils.isEmpty treats null and "" alike. If the first constructor got either as the
        // ad ID, the whole device block is dropped even when the other device values were given.
        // Inside the block, null values from that constructor are put in as null.
        if (!TextUtils.isEmpty(deviceGoogleAdid)) {
            body.put("deviceGoogleAdid", deviceGoogleAdid);
            body.put("deviceGoogleEmails", deviceGoogleEmails);
            body.put("deviceGoogleIId", AppPreferences.from(AppApplication.getInstance()).getGoogleIid());
            body.put("deviceIMEI", deviceIMEI);
            body.put("deviceNetwork", deviceNetwork);
            body.put("deviceModel", AppConfig.deviceModel);
            body.put("deviceTelecom", deviceTelecom);
            body.put("deviceOS", "android-" + AppConfig.androidRelease);
            // Manufacturer, MAC address and Android ID are read from the platform when the body is
            // built. The Android ID lookup goes through the application instance's
            // ContentResolver.
            body.put("deviceManufacturer", Build.MANUFACTURER);
            body.put("deviceMacAddress", DeviceUtils.getDeviceMacAddress());
            body.put("deviceAndroidID", Settings.Secure.getString(AppApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return body;
    }
}
