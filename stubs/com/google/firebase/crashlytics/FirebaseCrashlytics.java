// Stand-in for Firebase Crashlytics: keeps what was reported in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    public final List<Throwable> recorded = new ArrayList<>();
    public String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Drops the message, while Crashlytics adds it to the next crash report.
     */
    public void log(String message) {
    }
}
