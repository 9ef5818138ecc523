/*
 * Typed getters over org.json objects. When a key is absent or holds JSON null they return a
 * default, or null for nested arrays and objects. Converters turn JSON arrays into Java arrays. A
 * present value of an incompatible type still throws from the underlying getter, so every method
 * declares throws Exception.
 */
package com.zalsatix.library.support.util;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {

    public static boolean getBoolean(JSONObject source, @NonNull String key, boolean defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getBoolean(key) : defaultValue;
    }

    /**
     * The value is read as a string and parsed as ISO-style date-time text; a malformed string
     * throws instead of yielding the default.
     */
    public static DateTime getDateTime(JSONObject source, @NonNull String key, DateTime defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? new DateTime(getString(source, key, "")) : defaultValue;
    }

    public static double getDouble(JSONObject source, @NonNull String key, double defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getDouble(key) : defaultValue;
    }

    public static int getInt(JSONObject source, @NonNull String key, int defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getInt(key) : defaultValue;
    }

    /**
     * Returns null rather than an empty array when the key is missing or null; toIntArray and
     * toStringArray pass that null straight through.
     */
    public static JSONArray getJSONArray(JSONObject source, @NonNull String key) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getJSONArray(key) : null;
    }

    public static JSONObject getJSONObject(JSONObject source, @NonNull String key) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getJSONObject(key) : null;
    }

    public static long getLong(JSONObject source, @NonNull String key, long defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getLong(key) : defaultValue;
    }

    public static String getString(JSONObject source, @NonNull String key, @NonNull String defaultValue) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getString(key) : defaultValue;
    }

    /**
     * Elements that are not numbers become 0 through optInt. A null array returns null, and an
     * empty one returns a zero-length array.
     */
    public static int[] toIntArray(JSONArray source) throws Exception {
        if (source == null) {
            return null;
        }

        int[] array = new int[source.length()];
        for (int i = 0; i < array.length; i++) {
            array[i] = source.optInt(i);
        }
        return array;
    }

    public static String[] toStringArray(JSONArray source) throws Exception {
        if (source == null) {
            return null;
        }

        String[] array = new String[source.length()];
        for (int i = 0; i < array.length; i++) {
            // optString turns each element into its string form, so a mixed array still fills
            // every slot.
            array[i] = source.optString(i);
        }
        return array;
    }

    /**
     * Shorthand for the three-argument getString with "" as the default.
     */
    public static String getString(JSONObject source, @NonNull String key) throws Exception {
        return (source.has(key) && !source.isNull(key)) ? source.getString(key) : "";
    }
}
