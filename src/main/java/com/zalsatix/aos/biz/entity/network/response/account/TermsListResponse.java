/*
 * Parses a reply whose top level is a JSON array into a list of TermsEntity. For each element, in
 * array order, it copies the ID, type, content, changes and three date strings.
 */
package com.zalsatix.aos.biz.entity.network.response.account;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import entity.TermsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TermsListResponse extends ConveyResponseEntity {
    public List<TermsEntity> termsList;

    @Override
    protected void parseResponse(String response) throws Exception {
        JSONArray array = new JSONArray(response);
        // An empty array leaves termsList null rather than an empty list, so callers must check
        // for null. A two-element array gives a list of size two.
        if (array.length() > 0) {
            int size = array.length();
            termsList = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
                // getJSONObject throws if an element is not an object, and that aborts the whole
                // parse.
                JSONObject item = array.getJSONObject(i);

                TermsEntity one = new TermsEntity();
                one.termsID = JSONUtils.getString(item, "termsID");
                // A missing type reads as -1.
                one.type = JSONUtils.getInt(item, "type", -1);
                one.content = JSONUtils.getString(item, "content");
                one.changes = JSONUtils.getString(item, "changes");
                one.announceDate = JSONUtils.getString(item, "announceDate");
                one.applyDate = JSONUtils.getString(item, "applyDate");
                one.expireDate = JSONUtils.getString(item, "expireDate");

                termsList.add(one);
            }
        }
    }
}
