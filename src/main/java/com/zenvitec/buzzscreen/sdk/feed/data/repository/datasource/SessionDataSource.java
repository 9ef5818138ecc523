package com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource;

import com.zenvitec.buzzcore.data.RequestCallback;

/** A source of the feed's session key: the stored one (with the seconds since it was fetched) or the server. */
public interface SessionDataSource {
    void getSessionKey(RequestCallback<String> callback);

    void getLastRequestTimeElapsedInSec(RequestCallback<Integer> callback);
}
