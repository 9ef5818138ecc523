// Stand-in for the bundled SDK's network initializer (an SDK module not served here): started once with the application context, which it keeps.
package internal;

import android.content.Context;

public final class NetworkInitializer {
    private static final NetworkInitializer INSTANCE = new NetworkInitializer();

    private Context context;

    private NetworkInitializer() {
    }

    public static NetworkInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
