/*
 * Compares a params object against a set of sent entries by its full JSON text, holding the set's
 * own lock while reading.
 */
package filter;

import java.util.Set;

import org.json.JSONObject;

/**
 * Tells whether params were sent already.
 */
public final class FilterUtil {
    private FilterUtil() {
    }

    public static boolean isDuplicate(final JSONObject params, final Set<String> filter) {
        synchronized (filter) {
            return filter.contains(params.toString());
        }
    }
}
