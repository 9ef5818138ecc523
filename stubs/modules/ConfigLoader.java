// Stand-in for the bundled SDK's config loader (an SDK module not served here): started once with the application context, which it keeps.
package modules;

import android.content.Context;

public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private Context context;

    private ConfigLoader() {
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public synchronized void load(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
