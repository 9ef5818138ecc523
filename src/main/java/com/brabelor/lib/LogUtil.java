/*
 * A process-wide debug flag gates d: until setDebug(true) runs, messages are dropped, and all
 * output goes under one tag.
 */
package com.brabelor.lib;

import android.util.Log;

/** The SDK's log: written only in debug mode. */
public final class LogUtil {
    private static final String TAG = "AdSync";
    private static boolean debug;

    private LogUtil() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
