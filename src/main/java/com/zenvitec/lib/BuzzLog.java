package com.zenvitec.lib;

import android.util.Log;

/**
 * The SDK's log: writes to android.util.Log while enabled; BuzzBenefitInternal.init turns it off.
 */
public final class BuzzLog {
    private static volatile boolean enabled = true;

    private BuzzLog() {
    }

    public static void setEnabled(boolean enabled) {
        BuzzLog.enabled = enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        if (enabled) Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (enabled) Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (enabled) Log.e(tag, String.valueOf(message), throwable);
    }
}
