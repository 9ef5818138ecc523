package com.zenvitec.buzzscreen.sdk.device.domain

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SetDeviceConfigUseCase @Inject constructor(
    private val deviceRepository: DeviceV3Repository
) {

    fun execute(deviceId: Int, videoAutoplay: Int): Completable {
        // Applies subscribeOn(Schedulers.io()) here so callers of execute need not repeat it.
        return deviceRepository.setDeviceConfig(deviceId, videoAutoplay)
            .subscribeOn(Schedulers.io())
    }
}
