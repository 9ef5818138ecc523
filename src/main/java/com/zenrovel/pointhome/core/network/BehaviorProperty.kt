package com.zenrovel.pointhome.core.network

/**
 * What every point-home request carries: the environment, the partner app and the server's domain.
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

    /**
     * The point-home server (the app's second domain); read from the manifest when not set.
     */
    var domain: String = ""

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
