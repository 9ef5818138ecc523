package com.zenvitec.buzzscreen.sdk.device.domain

import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import oi.a0_2

/**
 * Domain-side contract for device init; it returns the mapped Device, not the raw response.
 */
interface DeviceV1Repository {
    fun initDevice(): a0_2<Device>
}
