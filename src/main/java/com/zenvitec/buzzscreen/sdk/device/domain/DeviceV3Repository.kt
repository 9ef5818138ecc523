package com.zenvitec.buzzscreen.sdk.device.domain

import oi.b_2

/**
 * videoAutoplay is an Int passed to the data source as is, not a Boolean.
 */
interface DeviceV3Repository {
    fun setDeviceConfig(deviceId: Int, videoAutoplay: Int): b_2
}
