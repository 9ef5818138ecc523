package kr.mibemex.offerwall_sdk.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

/** The app code (the host's manifest meta-data) and device id the SDK sends with each request. */
public final class DeviceInfo {
    private static final String META_APP_CODE = "kr.mibemex.offerwall_sdk.APP_CODE";
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private String appCode;
    private String deviceId = "";

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** Reads the app code once, and with it the device's id. */
    public synchronized String getAppCode(Context context) {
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
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = androidId == null ? "" : androidId;
            appCode = value;
        }
        return appCode;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }
}
