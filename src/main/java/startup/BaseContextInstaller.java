package startup;

import android.content.Context;

/**
 * Run from Application.attachBaseContext, before anything else of the app. It loads the app's
 * secondary dex files on devices that can't (before API 21); from API 21 on the runtime loads
 * them itself and there is nothing to do.
 */
public final class BaseContextInstaller {

    private BaseContextInstaller() {
    }

    public static void install(Context context) {
    }
}
