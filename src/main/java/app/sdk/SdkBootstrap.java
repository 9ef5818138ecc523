/*
 * Static entry point delegating to one shared SdkInitializer, so initialization, version and
 * readiness all read the same state.
 */
package app.sdk;

import android.content.Context;

public abstract class SdkBootstrap {

    private static SdkInitializer controller = new SdkInitializer();

    public static void initialize(Context context) {
        controller.init(context.getApplicationContext());
    }

    public static String getVersion() {
        return controller.getVersion();
    }

    public static boolean isInitialized() {
        return controller.isReady();
    }
}
