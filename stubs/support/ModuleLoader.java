// Stand-in for the bundled SDK's module loader (an SDK module not served here): started once with the application context, which it keeps.
package support;

import android.content.Context;

public final class ModuleLoader {
    private static Context context;

    private ModuleLoader() {
    }

    public static synchronized void load(Context context) {
        if (ModuleLoader.context == null) {
            ModuleLoader.context = context;
        }
    }
}
