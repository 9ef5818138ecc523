/*
 * Readers of Intent extras that return the caller's default when the intent is null or lacks the
 * key.
 */
package com.zalsatix.library.support.util;

import android.content.Intent;

public class IntentUtils {

    public static boolean getBoolExtra(Intent intent, String key, boolean defaultValue) {
        if (intent == null) {
            return defaultValue;
        }

        if (!intent.hasExtra(key)) {
            return defaultValue;
        }

        return intent.getBooleanExtra(key, defaultValue);
    }
    public static int getIntExtra(Intent intent, String key, int defaultValue) {
        if (intent == null) {
            return defaultValue;
        }

        if (!intent.hasExtra(key)) {
            return defaultValue;
        }

        return intent.getIntExtra(key, defaultValue);
    }

    public static long getLongExtra(Intent intent, String key, long defaultValue) {

        if (intent == null) {
            return defaultValue;
        }

        if (!intent.hasExtra(key)) {
            return defaultValue;
        }

        return intent.getLongExtra(key, defaultValue);
    }

    public static String getStringExtra(Intent intent, String key, String defaultValue) {

        if (intent == null) {
            return defaultValue;
        }

        if (!intent.hasExtra(key)) {
            return defaultValue;
        }

        // The key is known to be present here, yet the result can still be null when the stored
        // value is null or not a String; the default is not applied in that case.
        return intent.getStringExtra(key);
    }
}
