// Stand-in for the bundled SDK's crash initializer (an SDK module not served here): started once with the application context, which it keeps.
package internal;

import android.content.Context;

public final class CrashInitializer {
    private static final CrashInitializer INSTANCE = new CrashInitializer();

    private Context context;

    private CrashInitializer() {
    }

    public static CrashInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
