// Stand-in for the bundled SDK's storage initializer (an SDK module not served here): started once with the application context, which it keeps.
package utils;

import android.content.Context;

public final class StorageInitializer {
    private static Context context;

    private StorageInitializer() {
    }

    public static synchronized void init(Context context) {
        if (StorageInitializer.context == null) {
            StorageInitializer.context = context;
        }
    }
}
