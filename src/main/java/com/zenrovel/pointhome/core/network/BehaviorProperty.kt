/*
 * Holds the environment and the host app's details, starting at LIVE, zero and empty text, until
 * updateProperty replaces all four at once; the private setters leave that as the only way to
 * change them.
 */
package com.zenrovel.pointhome.core.network

/**
 * The environment and the partner app that the SDK runs in.
 */
class BehaviorProperty {
    var environmentType = BehaviorEnvironmentType.LIVE
        private set
    var partnerAppVersionCode: Long = 0
        private set
    var partnerAppVersionName: String = ""
        private set
    var partnerAppPackageName: String = ""
        private set

    fun updateProperty(
        environmentType: BehaviorEnvironmentType,
        partnerAppVersionCode: Long,
        partnerAppVersionName: String,
        partnerAppPackageName: String,
    ) {
        this.environmentType = environmentType
        this.partnerAppVersionCode = partnerAppVersionCode
        this.partnerAppVersionName = partnerAppVersionName
        this.partnerAppPackageName = partnerAppPackageName
    }
}
