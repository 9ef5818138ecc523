// Stand-in for the bundled SDK's ad manager (an SDK module not served here): started once with the application context, which it keeps.
package modules;

import android.content.Context;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private Context context;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
