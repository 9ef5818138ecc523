/*
 * Contract for registering a device: takes InitDeviceParams and emits the server's
 * InitDeviceResponse once, or an error.
 */
package com.zenvitec.buzzscreen.sdk.device.data.datasource

import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceParams
import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceResponse

import io.reactivex.Single

interface DeviceV1DataSource {
    fun initDevice(initDeviceParams: InitDeviceParams): Single<InitDeviceResponse>
}
