/*
 * Static wrappers that write a tag and message to Android's log at info and debug levels.
 */
package kr.mibemex.offerwall_sdk.d;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
