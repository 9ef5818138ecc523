// Stand-in for the bundled SDK's push manager (an SDK module not served here): started once with the application context, which it keeps.
package modules;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
