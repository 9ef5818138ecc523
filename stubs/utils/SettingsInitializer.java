// Stand-in for the bundled SDK's settings initializer (an SDK module not served here): started once with the application context, which it keeps.
package utils;

import android.content.Context;

public final class SettingsInitializer {
    private static Context context;

    private SettingsInitializer() {
    }

    public static synchronized void init(Context context) {
        if (SettingsInitializer.context == null) {
            SettingsInitializer.context = context;
        }
    }
}
