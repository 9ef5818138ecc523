// Stand-in for the bundled SDK's log initializer (an SDK module not served here): started once with the application context, which it keeps.
package internal;

import android.content.Context;

public final class LogInitializer {
    private static final LogInitializer INSTANCE = new LogInitializer();

    private Context context;

    private LogInitializer() {
    }

    public static LogInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
