/*
 * The list lives in memory between calls: init replaces it with what the preferences hold, add and
 * findByPackageName work on memory only, and commit writes it back. Changes made without commit
 * are lost when the object goes away, and a later init discards them. add keeps at most one item
 * per package name.
 */
package kr.mibemex.offerwall_sdk.b;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The joined ads, kept in the SDK's preferences as a JSON list: init reads it, add keeps one, commit writes it back. */
public class AdRepository {
    private static final String PREFS = "kr.mibemex.offerwall_sdk.ads";
    private static final String KEY_ITEMS = "joined_ads";

    private final List<AdItem> items = new ArrayList<>();

    public void init(Context context) {
        items.clear();
        // A missing key reads as an empty JSON array, giving an empty list.
        String json = prefs(context).getString(KEY_ITEMS, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject row = array.getJSONObject(i);
                items.add(new AdItem(row.getString("ads_idx"), row.getString("package"), row.getInt("type"),
                        AdItem.AdCompleteStatus.valueOf(row.getString("status"))));
            }
        } catch (JSONException | IllegalArgumentException e) {
            // A malformed row or an unknown status name drops the whole list, including rows read
            // before it.
            items.clear();
        }
    }

    public AdItem findByPackageName(String packageName) {
        // Null never matches, so add with a null package name appends without replacing anything.
        if (packageName == null) {
            return null;
        }
        for (AdItem item : items) {
            if (packageName.equals(item.getPackageName())) {
                return item;
            }
        }
        return null;
    }

    /** Keeps a joined ad in place of an earlier one of the same package. */
    public void add(AdItem item) {
        // remove(null) changes nothing when no item matches, so a new package is appended; a
        // replaced package moves to the end of the list.
        items.remove(findByPackageName(item.getPackageName()));
        items.add(item);
    }

    public void commit(Context context) {
        JSONArray array = new JSONArray();
        try {
            for (AdItem item : items) {
                array.put(new JSONObject()
                        .put("ads_idx", item.getAdIndex())
                        .put("package", item.getPackageName())
                        .put("type", item.getType())
                        .put("status", item.getStatus().name()));
            }
        } catch (JSONException e) {
            // If any item fails to serialise, nothing is written and the stored list stays as it
            // was.
            return;
        }
        // apply writes asynchronously, but the in-memory list is already current.
        prefs(context).edit().putString(KEY_ITEMS, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
