package app.adtrack;

import android.content.Context;

/**
 * The ad install mode kept on the device; mode "1" reports the tracked view hidden.
 */
final class InstallMode {
    private static final String PREFS = "ad_install";
    private static final String KEY_MODE = "mode";

    private InstallMode() {
    }

    static boolean isMode(Context context, String mode) {
        return mode.equals(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_MODE, ""));
    }
}
