package com.zenvitec.buzzscreen.sdk.device.domain

import oi.b_2
import oj.a_2
import javax.inject.Inject

class SetDeviceConfigUseCase @Inject constructor(
    private val deviceRepository: DeviceV3Repository
) {

    fun execute(deviceId: Int, videoAutoplay: Int): b_2 {
        // Applies o(a_2.b()) here so callers of execute need not repeat it.
        return deviceRepository.setDeviceConfig(deviceId, videoAutoplay)
            .o(a_2.b())
    }
}
