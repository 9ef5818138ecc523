/*
 * Builds a FriendInfo from a JSON response. The text must hold a "profile" object, or JSONObject
 * throws, and a missing profile_id or is_friend falls back to "" or false.
 */
package app.core;

import com.zalsatix.aos.biz.entity.domain.FriendInfo;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public abstract class ProfileParser {

    public static FriendInfo parseProfile(String result) throws Exception {
        FriendInfo friend = new FriendInfo();

        JSONObject responseObject = new JSONObject(result);
        JSONObject profileObject = responseObject.getJSONObject("profile");

        friend.profile_id = JSONUtils.getString(profileObject, "profile_id", "");
        friend.is_friend = JSONUtils.getBoolean(profileObject, "is_friend", false);

        return friend;
    }
}
