/*
 * Domain contract for starting device initialization and getting back one Device.
 */
package com.zenvitec.buzzscreen.sdk.device.domain

import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import io.reactivex.Single

interface DeviceV1Repository {
    fun initDevice(): Single<Device>
}
