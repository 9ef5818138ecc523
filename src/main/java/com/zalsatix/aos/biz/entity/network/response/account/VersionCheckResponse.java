/*
 * Parses a version check reply into the minimum and latest version codes and names, a description,
 * and two update messages meant for display.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import android.text.TextUtils;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

public class VersionCheckResponse extends ConveyResponseEntity {
    public int minVersionCode;
    public String minVersionName;
    public int lastVersionCode;
    public String lastVersionName;
    public String description;
    public String forceUpdateMessage = "새로운 버전으로 업데이트 후 서비스 이용이 가능합니다.";
    public String optionalUpdateMessage = "새로운 버전이 출시되었습니다.\n지금 업데이트 하시겠습니까?";

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONObject object = new JSONObject(response);
        // A missing version code reads as -1.
        minVersionCode = JSONUtils.getInt(object, "minVersionCode", -1);
        minVersionName = JSONUtils.getString(object, "minVersionName");
        lastVersionCode = JSONUtils.getInt(object, "lastVersionCode", -1);
        lastVersionName = JSONUtils.getString(object, "lastVersionName");
        description = JSONUtils.getString(object, "description");

        // Both messages are first overwritten from the reply, which discards the field
        // initializers. The two checks below then restore the same built-in texts when the reply
        // has no message or an empty one.
        forceUpdateMessage = JSONUtils.getString(object, "forceUpdateMessage");
        optionalUpdateMessage = JSONUtils.getString(object, "optionalUpdateMessage");

        if (TextUtils.isEmpty(forceUpdateMessage)) forceUpdateMessage = "새로운 버전으로 업데이트 후 서비스 이용이 가능합니다.";
        if (TextUtils.isEmpty(optionalUpdateMessage)) optionalUpdateMessage = "새로운 버전이 출시되었습니다.\n지금 업데이트 하시겠습니까?";
    }

}
