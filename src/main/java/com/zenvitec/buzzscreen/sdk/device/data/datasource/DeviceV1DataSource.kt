package com.zenvitec.buzzscreen.sdk.device.data.datasource

import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceParams
import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceResponse

import oi.a0_2

interface DeviceV1DataSource {
    /**
     * Emits the server's init response built from these params.
     */
    fun initDevice(initDeviceParams: InitDeviceParams): a0_2<InitDeviceResponse>
}
