/*
 * A single process-wide instance that gathers the identifiers sent with server requests. The first
 * call to getAppCode reads the app code from the host manifest's meta-data and, at the same time,
 * loads the Android ID into deviceId. Until getAppCode has run once, directly or through init,
 * getDeviceId returns an empty string. User id, age and sex go to the SDK's SharedPreferences
 * through PrefsHelper, while the point balance lives only in memory. The methods that touch the
 * cached fields are synchronized on the instance.
 */
package kr.mibemex.offerwall_sdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import kr.mibemex.offerwall_sdk.IveOfferwall;
import kr.mibemex.offerwall_sdk.util.PrefsHelper;

/**
 * What the SDK sends with each request: the app code (the host's manifest meta-data), the user
 * (kept in the SDK's preferences), the device id, and the last point balance the server gave.
 */
public final class DeviceInfo {
    private static final String META_APP_CODE = "kr.mibemex.offerwall_sdk.APP_CODE";
    private static final String KEY_USER_ID = "pref_key_user_id";
    private static final String KEY_AGE = "pref_key_user_age";
    private static final String KEY_SEX = "pref_key_user_sex";
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private String appCode;
    private String deviceId = "";
    private long point;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Caches the app code and device id first, then writes the user fields in one asynchronous
     * apply. userData.getSex() must not be null, or name() throws.
     */
    public synchronized void init(Context context, IveOfferwall.UserData userData) {
        getAppCode(context);
        PrefsHelper.getEditor(context)
                .putString(KEY_USER_ID, userData.getUserId())
                .putInt(KEY_AGE, userData.getAge())
                .putString(KEY_SEX, userData.getSex().name())
                .apply();
    }

    /** Reads the app code once, and with it the device's id. */
    public synchronized String getAppCode(Context context) {
        // Null means the value has not been read yet. Once it is set, even to an empty string, it
        // is not read again, so a missing meta-data value stays empty for the life of the process.
        if (appCode == null) {
            String value = "";
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get(META_APP_CODE) != null) {
                    value = String.valueOf(meta.get(META_APP_CODE));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // no meta-data: an empty app code
            }
            // The lookup can return null, which is stored as an empty string so deviceId never
            // holds null.
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = androidId == null ? "" : androidId;
            appCode = value;
        }
        return appCode;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public String getUserId(Context context) {
        return PrefsHelper.getPreferences(context).getString(KEY_USER_ID, "");
    }

    public void setUserId(Context context, String userId) {
        PrefsHelper.getEditor(context).putString(KEY_USER_ID, userId).apply();
    }

    public synchronized long getPoint() {
        return point;
    }

    public synchronized void setPoint(long point) {
        this.point = point;
    }
}
