/*
 * Contract for pushing a device's video autoplay setting; completes without a value.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource

import io.reactivex.Completable

interface DeviceV3DataSource {
    fun setDeviceConfig(deviceId: Int, videoAutoplay: Int): Completable
}
