package app.log;

import android.util.Log;

/**
 * The ad view tracker's log: d for its steps, f for the full detail of each check.
 */
public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void f(String message) {
        Log.v(TAG, message);
    }
}
