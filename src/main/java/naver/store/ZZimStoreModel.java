/*
 * Parses the subscription-list text from the page into store entries, each holding a store ID and
 * its newsYN flag. A parse failure is logged and recorded to Crashlytics rather than thrown.
 */
package naver.store;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZZimStoreModel {

    /**
     * Stays null for an empty array or a failure before parsing starts, so callers must check for
     * null.
     */
    private List items = null;

    public ZZimStoreModel(String jsonResult) {

        try {
            final JSONArray data = new JSONArray(jsonResult);
            if (data.length() > 0) {
                parseItems(data);
            }
        } catch (Exception e) {
            if (AppConfig.loggable) Log.d(AppConfig.appNameUpper, "NVStoreModel --> error -> " + e.getMessage());

            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void parseItems(JSONArray jar) throws Exception {
        final int length = jar.length();
        // Assigned before the loop, so if an element fails to parse, the list keeps the entries
        // read before it; for example, a bad third element leaves two.
        items = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject jay = (JSONObject) jar.getJSONObject(i);

            ZZimStoreItem detailFeed = new ZZimStoreItem(
                    JSONUtils.getString(jay, "storeId"),
                    JSONUtils.getBoolean(jay, "newsYN", false)
            );
            items.add(detailFeed);
        }
    }

    public List getItems() {
        return items;
    }

    public static class ZZimStoreItem {

        private String storeId;
        private boolean newsYn;

        public ZZimStoreItem(String storeId, boolean newsYn) {
            this.storeId = storeId;
            this.newsYn = newsYn;
        }

        public String getStoreId() {
            return storeId;
        }

        public boolean isNewsYn() {
            return newsYn;
        }
    }

}
