package viewutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON boxes a view tree is described with.
 */
public final class ViewJsonUtil {
    private ViewJsonUtil() {
    }

    public static JSONObject createBounds(int x, int y, int width, int height) {
        JSONObject bounds = new JSONObject();
        try {
            bounds.put("x", x);
            bounds.put("y", y);
            bounds.put("width", width);
            bounds.put("height", height);
        } catch (JSONException ignored) {
            // the keys are fixed and the values numbers
        }
        return bounds;
    }

    public static void putDeviceInfo(JSONObject descr, JSONObject deviceInfo) {
        try {
            descr.put("deviceInfo", deviceInfo);
        } catch (JSONException ignored) {
            // the key is fixed
        }
    }
}
