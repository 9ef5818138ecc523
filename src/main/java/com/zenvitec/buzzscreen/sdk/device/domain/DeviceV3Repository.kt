/*
 * Domain contract for sending a device's autoplay value, signalling only completion or error.
 */
package com.zenvitec.buzzscreen.sdk.device.domain

import io.reactivex.Completable

interface DeviceV3Repository {
    fun setDeviceConfig(deviceId: Int, videoAutoplay: Int): Completable
}
