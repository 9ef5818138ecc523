package com.zenvitec.buzzscreen.sdk.feed.domain.repository;

import com.zenvitec.buzzcore.data.RequestCallback;

/** Hands out the feed's session key. */
public interface SessionRepository {
    void getSessionKey(RequestCallback<String> callback);
}
