/*
 * Gathers the facts and upload settings that go with tracked events. The constructor reads the
 * package name, label and first install time from the Context once, and Build fills the device
 * fields. The remaining public fields keep their defaults until callers assign them. trackingId()
 * keeps one generated id in the app's private SharedPreferences.
 */
package lumberjack;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.UUID;

/** The app, device and user facts sent with tracked events, and the upload settings. */
public class LumberjackParams {
    private static final String PREFS_NAME = "co.vellezo.lumberjack";
    private static final String KEY_TRACKING_ID = "tracking_id";

    private final SharedPreferences prefs;

    public String packageName;
    public String appName;
    public long installDate;
    public String deviceBrand = Build.BRAND;
    public String deviceOsVersion = Build.VERSION.RELEASE;
    public int bulkUploadLimit = 50;
    public int dataExpiration;
    public String endPoint;
    public int minimumDatabaseLimit;
    public String nAdvertisingId;
    public String nUid;

    public LumberjackParams(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        packageName = context.getPackageName();
        appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            installDate = info.firstInstallTime;
        } catch (Exception e) {
            // An unreadable package info leaves the install time at 0 instead of failing
            // construction.
            installDate = 0;
        }
    }

    /** An id made once per install, then kept. */
    public synchronized String trackingId() {
        String id = prefs.getString(KEY_TRACKING_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background, and the synchronized method keeps concurrent
            // callers on this instance from each storing a different id.
            prefs.edit().putString(KEY_TRACKING_ID, id).apply();
        }
        return id;
    }
}
