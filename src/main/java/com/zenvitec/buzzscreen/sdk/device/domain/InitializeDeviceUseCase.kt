package com.zenvitec.buzzscreen.sdk.device.domain

import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import oi.a0_2
import oj.a_2
import javax.inject.Inject

class InitializeDeviceUseCase @Inject constructor(
    private val deviceV1Repository: DeviceV1Repository
) {
    fun execute(): a0_2<Device> {
        // Applies r(a_2.b()) here so callers of execute need not repeat it.
        return deviceV1Repository.initDevice()
            .r(a_2.b())
    }
}
