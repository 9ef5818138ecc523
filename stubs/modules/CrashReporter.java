// Stand-in for the bundled SDK's crash reporter (an SDK module not served here): started once with the application context, which it keeps.
package modules;

import android.content.Context;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    private Context context;

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
