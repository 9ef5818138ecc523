/*
 * Gives every SDK caller the same private SharedPreferences file, so reads and writes, such as
 * DeviceInfo's user fields, share one store. getEditor returns a new editor on each call.
 */
package kr.mibemex.offerwall_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences (user, style). */
public final class PrefsHelper {
    private static final String NAME = "kr.mibemex.offerwall_sdk";

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }
}
