package guard;

import org.json.JSONObject;

/**
 * Blocks an item that is the one already stored.
 */
public final class ProcessGuard {
    private ProcessGuard() {
    }

    public static boolean isBlocked(JSONObject item, JSONObject state) {
        return state != null && state.toString().equals(item.toString());
    }
}
