/*
 * Reads two server JSON shapes into domain objects: an array of alarm entries into
 * FriendValidation, and an object keyed by item type into ZzimState. Missing or wrongly typed
 * structure throws, and both methods pass the exception to the caller.
 */
package app.core;

import com.zalsatix.aos.biz.entity.domain.FriendValidation;
import com.zalsatix.aos.biz.entity.domain.ZzimState;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonParser {

    public static FriendValidation parseAlarm(String rawJson) throws Exception {

        FriendValidation result = new FriendValidation();
        // The input must be a top-level JSON array; anything else throws JSONException.
        JSONArray jsonArray = new JSONArray(rawJson);
        if (jsonArray.length() > 0) {
            // Each element overwrites the same three fields, so the last element wins. An empty
            // array returns the default FriendValidation.
            for (int i = 0; i < jsonArray.length(); i++) {

                // getJSONObject throws when any of data, naverTalk or alarm is missing, which
                // aborts the whole parse.
                JSONObject json = jsonArray.getJSONObject(i)
                        .getJSONObject("data")
                        .getJSONObject("naverTalk")
                        .getJSONObject("alarm");

                result.friendYn = JSONUtils.getBoolean(json, "friendYn",  false);
                result.validation = JSONUtils.getBoolean(json, "validation",  false);
                result.__typename = JSONUtils.getString(json, "__typename");

            }
        }

        return  result;

    }

    public static ZzimState parseWishStatus(String rawJson, String itemType) throws Exception {

        ZzimState result = new ZzimState();

        // For example, {"product":{"zzim":true,"count":3}} with itemType "product" yields zzim
        // true and count 3. A missing key throws instead of using defaults.
        JSONObject json = new JSONObject(rawJson).getJSONObject(itemType);
        result.zzim = JSONUtils.getBoolean(json, "zzim", false);
        result.count = JSONUtils.getInt(json, "count", 0);

        return  result;

    }

}
