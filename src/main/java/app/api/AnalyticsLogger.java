package app.api;

import android.util.Log;

import java.util.Map;

/**
 * Screen and action events for the analytics service. No analytics service is linked in this
 * build, so each event is written to the log with the user and its parameters.
 */
public class AnalyticsLogger {
    private static final String TAG = "Analytics";

    public static void logEvent(String eventName, Map parameters) {
        logEvent(eventName, null, parameters);
    }

    public static void logEvent(String eventName, String userId, Map parameters) {
        Log.i(TAG, eventName + " user=" + userId + " " + (parameters == null ? "{}" : parameters));
    }
}
