/*
 * Maps style keys to colour ints; a key never set falls back to the default the caller passes.
 * getType returns a value fixed at construction.
 */
package kr.mibemex.offerwall_sdk;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/** The offerwall's colours by style key, and its list type. */
@Keep
public class IveOfferwallStyle {
    private final Map<String, Integer> colors = new HashMap<>();
    private final String type = "";

    public void setColor(String key, int color) {
        colors.put(key, color);
    }

    /**
     * get returns null for an unset key, and returning that without the default check would unbox
     * null and throw.
     */
    public int getColor(String key, int defaultColor) {
        Integer color = colors.get(key);
        return color == null ? defaultColor : color;
    }

    public String getType() {
        return type;
    }
}
