/*
 * Sends a device's autoplay setting through DeviceV3HttpClient.putConfig, subscribing on the IO
 * scheduler so the request runs off the caller's thread.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource

import com.zenvitec.buzzscreen.sdk.feed.network.DeviceV3HttpClient

import javax.inject.Inject

import io.reactivex.Completable

import io.reactivex.schedulers.Schedulers

class DeviceV3DataSourceRetrofit @Inject constructor(
    private val deviceV3HttpClient: DeviceV3HttpClient
) : DeviceV3DataSource {

    /**
     * No observeOn here, so completion arrives off the main thread.
     */
    override fun setDeviceConfig(deviceId: Int, videoAutoplay: Int): Completable {
        return deviceV3HttpClient.putConfig(deviceId, videoAutoplay)
                .subscribeOn(Schedulers.io())
    }
}
