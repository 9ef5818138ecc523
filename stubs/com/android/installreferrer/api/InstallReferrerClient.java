// Stand-in for Play's install referrer library: there is no Play Store here, so the connection reports the feature unsupported, unless a test sets a referrer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {
    /** Set by a test to act as an install that came with this referrer. */
    public static ReferrerDetails testReferrer;

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    private boolean ready;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        ready = testReferrer != null;
        listener.onInstallReferrerSetupFinished(ready ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    public boolean isReady() {
        return ready;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!ready) throw new RemoteException("Not connected");
        return testReferrer;
    }

    public void endConnection() {
        ready = false;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
