// Stand-in for the bundled SDK's analytics module (an SDK module not served here): started once with the application context, which it keeps.
package modules;

import android.content.Context;

public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Context context;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
