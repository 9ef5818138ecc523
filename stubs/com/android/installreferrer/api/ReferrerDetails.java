// Stand-in for Play's install referrer library: the referrer the Play Store kept for this install.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long installBeginTimestampSeconds;

    public ReferrerDetails(String installReferrer, long installBeginTimestampSeconds) {
        this.installReferrer = installReferrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    public long getReferrerClickTimestampSeconds() {
        return installBeginTimestampSeconds;
    }
}
