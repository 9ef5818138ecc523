/*
 * Runs one-time SDK setup: after a null check, a flag guards against reruns, then seven
 * initializers start in a fixed order.
 */
package app.sdk;

import android.content.Context;

import internal.CrashInitializer;
import internal.LogInitializer;
import internal.NetworkInitializer;
import internal.WebInitializer;

import support.Preconditions;
import utils.SettingsInitializer;
import utils.StorageInitializer;
import utils.ThreadInitializer;

public class SdkInitializer {

    private boolean initialized;

    private void checkContext(Context context) {
        Preconditions.checkNotNull(context, "Application Context cannot be null");
    }

    String getVersion() {
        return "1.4.9-Unity3d";
    }

    void init(Context context) {
        // The null check comes first, so a null context fails even after setup is done.
        checkContext(context);

        if (isReady()) {
            return;
        }
        // The flag is set before the initializers run, so if one throws, later init calls still
        // return early and isReady reports true.
        setInitialized(true);
        NetworkInitializer.getInstance().init(context);
        LogInitializer.getInstance().init(context);
        SettingsInitializer.init(context);
        StorageInitializer.init(context);
        ThreadInitializer.init(context);
        WebInitializer.getInstance().init(context);
        CrashInitializer.getInstance().init(context);
    }

    void setInitialized(boolean b) {
        this.initialized = b;
    }

    boolean isReady() {
        return this.initialized;
    }
}
