/*
 * Converts a top-level JSON array of notices into NoticeEntity objects in array order.
 */
package com.zalsatix.aos.biz.entity.network.response.support;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import support.NoticeEntity;

/**
 * 수신: 공지사항 목록
 */
public class NoticeListEntity extends ConveyResponseEntity {
    /**
     * Stays null until a non-empty array is parsed. An empty array "[]" leaves it null, so readers
     * have to check for null, not just for an empty list.
     */
    public List<NoticeEntity> list;

    @Override
    protected void parseResponse(String response) throws Exception {
        final JSONArray jsonArray = new JSONArray(response);
        if ((jsonArray != null) && (jsonArray.length() > 0)) {
            int count = jsonArray.length();
            list = new ArrayList<NoticeEntity>(count);

            for (int i = 0; i < count; i++) {
                // Each element has to be an object. Otherwise getJSONObject throws, which ends
                // parsing with the entries added so far.
                JSONObject json = jsonArray.getJSONObject(i);

                NoticeEntity noticeEntity = new NoticeEntity();
                noticeEntity.noticeID = JSONUtils.getString(json, "noticeID");
                noticeEntity.subject = JSONUtils.getString(json, "subject");
                noticeEntity.body = JSONUtils.getString(json, "body");
                noticeEntity.lastUpdateDateTime = JSONUtils.getString(json, "lastUpdateDateTime");

                list.add(noticeEntity);
            }
        }
    }
}
