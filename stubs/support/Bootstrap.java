// Stand-in for the bundled SDK's bootstrap step (an SDK module not served here): started once with the application context, which it keeps.
package support;

import android.content.Context;

public final class Bootstrap {
    private static Context context;

    private Bootstrap() {
    }

    public static synchronized void start(Context context) {
        if (Bootstrap.context == null) {
            Bootstrap.context = context;
        }
    }
}
