// Stand-in for the bundled SDK's service starter (an SDK module not served here): started once with the application context, which it keeps.
package support;

import android.content.Context;

public final class ServiceStarter {
    private static Context context;

    private ServiceStarter() {
    }

    public static synchronized void start(Context context) {
        if (ServiceStarter.context == null) {
            ServiceStarter.context = context;
        }
    }
}
