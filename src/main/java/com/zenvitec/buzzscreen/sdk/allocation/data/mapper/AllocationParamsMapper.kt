/*
 * Converts domain allocation parameters into the entity handed to the allocation data source,
 * copying one field to one field. Fields that are not passed through as they stand are turned into
 * strings with toString. Several names change on the way: appId fills clientId, sdkVersion fills
 * version, deviceID fills deviceId, filterChannelIDs fills filterChannelIds and timeZone fills
 * timezone.
 */
package com.zenvitec.buzzscreen.sdk.allocation.data.mapper

import com.zenvitec.buzzscreen.sdk.allocation.data.model.AllocationParamsEntity
import com.zenvitec.buzzscreen.sdk.allocation.domain.model.AllocationParams

import javax.inject.Inject

internal class AllocationParamsMapper @Inject constructor() {
    /**
     * Has no state of its own, so each call only reads its argument and builds a new entity from
     * it.
     */
    fun transform(allocationParams: AllocationParams): AllocationParamsEntity {
        return AllocationParamsEntity(
            appVersionCode = allocationParams.appVersionCode.toString(),
            appVersionName = allocationParams.appVersionName,
            carrier = allocationParams.carrier,
            categories = allocationParams.categories,
            deviceId = allocationParams.deviceID.toString(),
            deviceName = allocationParams.deviceName,
            deviceOs = allocationParams.deviceOs.toString(),
            filterChannelIds = allocationParams.filterChannelIDs,
            ifa = allocationParams.ifa,
            networkType = allocationParams.networkType,
            packageName = allocationParams.packageName,
            region = allocationParams.region,
            clientId = allocationParams.appId,
            unitId = allocationParams.unitId,
            unitDeviceToken = allocationParams.unitDeviceToken,
            version = allocationParams.sdkVersion.toString(),
            gender = allocationParams.gender,
            yearOfBirth = allocationParams.yearOfBirth.toString(),
            defaultBrowser = allocationParams.defaultBrowser,
            installedBrowsers = allocationParams.installedBrowsers,
            isIfaLimitAdTrackingEnabled = allocationParams.isIfaLimitAdTrackingEnabled.toString(),
            mcc = allocationParams.mcc,
            mnc = allocationParams.mnc,
            timezone = allocationParams.timeZone,
            settingsPageDisplayRatio = allocationParams.settingsPageDisplayRatio,
        )
    }
}
