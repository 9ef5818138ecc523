/*
 * Copies version data from a VersionCheckResponse and compares it with AppConfig.versionCode to
 * decide whether the running app must, may or need not update. getUpdateType checks the minimum
 * version before the latest one, so a build below both thresholds is forced to update rather than
 * offered an update.
 */
package com.zalsatix.aos.biz.entity.domain;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.account.VersionCheckResponse;

public class VersionInfo {

    /**
     * Update urgency returned by getUpdateType.
     */
    public enum UpdateType {
        NONE, FORCE, OPTIONAL
    }
    int lastVersionCode = 0;
    String lastVersionName = "0.1.0";
    int minVersionCode = 0;
    String minVersionName = "0.1.0";
    String forceUpdateMessage = "새로운 버전으로 업데이트 후 서비스 이용이 가능합니다.";
    String optionalUpdateMessage = "새로운 버전이 출시되었습니다. 지금 업데이트 하시겠습니까?";
    String description = "";

    public VersionInfo(VersionCheckResponse response) {
        lastVersionCode = response.lastVersionCode;
        lastVersionName = response.lastVersionName;
        minVersionCode = response.minVersionCode;
        minVersionName = response.minVersionName;
        forceUpdateMessage = response.forceUpdateMessage;
        optionalUpdateMessage = response.optionalUpdateMessage;
        description = response.description;
    }

    /**
     * True when the running version code is below the latest published code.
     */
    public boolean checkIsNewVersion() {
        return AppConfig.versionCode < lastVersionCode;
    }

    /**
     * Runs the same test as checkIsNewVersion, but against a version code the caller supplies
     * instead of the running one.
     */
    public boolean checkOptionalPopup(int latestVer) {
        return latestVer < lastVersionCode;
    }

    public String getDescription() {
        return description;
    }

    public String getForceUpdateMessage() {
        return forceUpdateMessage;
    }

    public int getLastVersionCode() {
        return lastVersionCode;
    }

    public String getLastVersionName() {
        return lastVersionName;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getMinVersionName() {
        return minVersionName;
    }

    public String getOptionalUpdateMessage() {
        return optionalUpdateMessage;
    }

    /**
     * With minVersionCode 5 and lastVersionCode 8, a running code of 3 gives FORCE, 6 gives
     * OPTIONAL and 8 or higher gives NONE; the FORCE test comes first, so a code below both
     * thresholds is reported as FORCE.
     */
    public UpdateType getUpdateType() {
        int currVer = AppConfig.versionCode;
        if(currVer < minVersionCode) {
            return UpdateType.FORCE;
        } else if(currVer < lastVersionCode) {
            return UpdateType.OPTIONAL;
        } else {
            return UpdateType.NONE;
        }
    }
}
