/*
 * Gets a session key, choosing the local source when the last request was recent and the remote
 * source otherwise. getSessionKey first asks the local source how many seconds have passed since
 * the last request, then either asks the local source for the stored key or delegates to
 * getRemoteSessionKey. A failure to read the elapsed time also falls back to the remote source.
 * Remote failures are passed on to the caller and logged.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.repository;

import com.zenvitec.buzzcore.data.RequestCallback;
import com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource.SessionDataSource;
import com.zenvitec.buzzscreen.sdk.feed.domain.repository.SessionRepository;
import com.zenvitec.dagger.base.qualifier.Local;
import com.zenvitec.dagger.base.qualifier.Remote;
import com.zenvitec.lib.BuzzLog;

import javax.inject.Inject;

public class FeedSessionRepository implements SessionRepository {
    public static final String TAG = "FeedSessionRepository";

    private final SessionDataSource localDataSource;
    private final SessionDataSource remoteDataSource;

    @Inject
    public FeedSessionRepository(@Local SessionDataSource localDataSource,
                                 @Remote SessionDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void getSessionKey(RequestCallback<String> callback) {
        // The elapsed time is fetched first because it decides which source is asked for the key.
        localDataSource.getLastRequestTimeElapsedInSec(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer lastRequestTimeElapsedInSec) {
                // Reuse the local session key if the last request was less than a day ago.
                if (lastRequestTimeElapsedInSec < 86400) {
                    // For example, 3600 seconds elapsed reuses the local key, while 86400 or 90000
                    // seconds goes to the remote source, since the comparison is strictly less
                    // than.
                    localDataSource.getSessionKey(callback);
                } else {
                    getRemoteSessionKey(callback);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // If the elapsed time cannot be read, a fresh key is requested from the remote
                // source rather than reporting the error.
                getRemoteSessionKey(callback);
            }
        });
    }

    /**
     * A null callback is allowed: the remote call still runs, and on failure the error is still
     * logged.
     */
    private void getRemoteSessionKey(RequestCallback sessionKeyCallback) {
        remoteDataSource.getSessionKey(new RequestCallback<String>() {
            @Override
            public void onSuccess(String sessionKey) {
                if (sessionKeyCallback != null) {
                    sessionKeyCallback.onSuccess(sessionKey);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (sessionKeyCallback != null) {
                    sessionKeyCallback.onFailure(throwable);
                }
                // Logging happens after the caller has been told, so it runs even when no callback
                // was given.
                BuzzLog.e(TAG, "getSessionKey", throwable);
            }
        });
    }
}
