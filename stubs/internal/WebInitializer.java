// Stand-in for the bundled SDK's web initializer (an SDK module not served here): started once with the application context, which it keeps.
package internal;

import android.content.Context;

public final class WebInitializer {
    private static final WebInitializer INSTANCE = new WebInitializer();

    private Context context;

    private WebInitializer() {
    }

    public static WebInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }
}
