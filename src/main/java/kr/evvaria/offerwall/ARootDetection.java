package kr.evvaria.offerwall;

import android.os.Build;

import java.io.File;

/**
 * Whether the device looks rooted, for the device report that AProcessCommand sends: a build signed with test keys,
 * or an su binary on one of the usual paths.
 */
public class ARootDetection {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/app/Superuser.apk",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"};

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
