/*
 * Fills one notice's ID, subject, body and last-update time from a JSON object response.
 */
package com.zalsatix.aos.biz.entity.network.response.support;

import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.JSONUtils;

import org.json.JSONObject;

import support.NoticeEntity;

/**
 * 수신: 공지사항 상세
 */
public class NoticeDetailEntity extends ConveyResponseEntity {
    /**
     * Allocated at construction and filled in place by parseResponse, so it is non-null even
     * before parsing, and a second parse overwrites its fields.
     */
    public NoticeEntity noticeEntity = new NoticeEntity();

    @Override
    protected void parseResponse(final String response) throws Exception {
        final JSONObject json = new JSONObject(response);

        noticeEntity.noticeID = JSONUtils.getString(json, "noticeID");
        noticeEntity.subject = JSONUtils.getString(json, "subject");
        noticeEntity.body = JSONUtils.getString(json, "body");
        noticeEntity.lastUpdateDateTime = JSONUtils.getString(json, "lastUpdateDateTime");
    }
}
