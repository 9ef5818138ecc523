package viewutil;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device a view tree is shown on.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceType", Build.MANUFACTURER + "; " + Build.MODEL);
            info.put("osVersion", Integer.toString(Build.VERSION.SDK_INT));
            info.put("os", "Android");
        } catch (JSONException ignored) {
            // the keys are fixed and the values strings
        }
        return info;
    }
}
