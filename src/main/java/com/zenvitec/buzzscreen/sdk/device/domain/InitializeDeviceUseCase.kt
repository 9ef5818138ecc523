package com.zenvitec.buzzscreen.sdk.device.domain

import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class InitializeDeviceUseCase @Inject constructor(
    private val deviceV1Repository: DeviceV1Repository
) {
    fun execute(): Single<Device> {
        // Applies subscribeOn(Schedulers.io()) here so callers of execute need not repeat it.
        return deviceV1Repository.initDevice()
            .subscribeOn(Schedulers.io())
    }
}
