/*
 * Collects the partner app's version code, version name and package name plus an environment type,
 * and stores them in the shared property through one updateProperty call. retrieveProperties has
 * to run before property carries these values. The environment is read from a meta-data value
 * keyed by BuildType.CONFIG_ENVIRONMENT.
 */
package com.zenrovel.pointhome.core.network

import android.app.Application
import com.zenrovel.adcash.ADCashSDK
import com.zenrovel.pointhome.core.utils.metaDataValue
import com.zenrovel.pointhome.core.utils.partnerAppPackageName
import com.zenrovel.pointhome.core.utils.partnerAppVersionCode
import com.zenrovel.pointhome.core.utils.partnerAppVersionName

object Settings {
    val property = BehaviorProperty()

    fun retrieveProperties(application: Application) {
        val versionCode = partnerAppVersionCode(application)
        val versionName = partnerAppVersionName(application)
        val packageName = partnerAppPackageName(application)

        val configEnvironment = metaDataValue(application, BuildType.CONFIG_ENVIRONMENT.value)
        // With no meta-data value the environment is LIVE. When a value exists, the ADCash builder
        // also retrieves its properties, and a value that BehaviorEnvironmentType.from cannot map
        // still falls back to LIVE.
        val environmentType = if (configEnvironment != null) {
            ADCashSDK.Builder.externalRetrieveProperties(application = application)
            val environmentType = BehaviorEnvironmentType.Companion.from(configEnvironment)
            environmentType ?: BehaviorEnvironmentType.LIVE
        } else {
            BehaviorEnvironmentType.LIVE
        }

        property.updateProperty(
            environmentType = environmentType,
            partnerAppVersionCode = versionCode,
            partnerAppVersionName = versionName,
            partnerAppPackageName = packageName
        )
    }

}
