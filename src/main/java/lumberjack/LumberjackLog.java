package lumberjack;

import android.util.Log;

import co.vellezo.offerwall.lumberjack.AOLumberjack;

/** The tracker's logger; debug lines show only while the tracker's debug switch is on. */
public final class LumberjackLog {
    private static final String TAG = "Lumberjack";

    private LumberjackLog() {
    }

    public static void debug(String message) {
        AOLumberjack lumberjack = AOLumberjack.getInstance();
        if (lumberjack != null && lumberjack.isDebugEnable()) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
