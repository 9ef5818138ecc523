/*
 * Parses the response body as a top-level JSON array and appends one WithdrawalReason per element
 * to reasonList, which starts empty; an empty array leaves it empty.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import model.WithdrawalReason;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reasons offered on withdrawal. The body is a JSON array of {reason, reasonKey} objects.
 */
public class WithdrawReasonListResponse extends ConveyResponseEntity {
    public List<WithdrawalReason> reasonList = new ArrayList<>();

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONArray array = new JSONArray(response);
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object makes getJSONObject throw, and the exception leaves
            // parseResponse.
            JSONObject item = array.getJSONObject(i);
            WithdrawalReason reason = new WithdrawalReason();
            reason.reason = JSONUtils.getString(item, "reason");
            reason.reasonKey = JSONUtils.getString(item, "reasonKey");
            reasonList.add(reason);
        }
    }
}
