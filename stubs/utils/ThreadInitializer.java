// Stand-in for the bundled SDK's thread initializer (an SDK module not served here): started once with the application context, which it keeps.
package utils;

import android.content.Context;

public final class ThreadInitializer {
    private static Context context;

    private ThreadInitializer() {
    }

    public static synchronized void init(Context context) {
        if (ThreadInitializer.context == null) {
            ThreadInitializer.context = context;
        }
    }
}
