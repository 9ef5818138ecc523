/*
 * Turns the registration response's device entity into the domain Device, copying only its id and
 * its user id.
 */
package com.zenvitec.buzzscreen.sdk.device.data.mapper

import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceResponse
import com.zenvitec.buzzscreen.sdk.device.domain.model.Device
import javax.inject.Inject

class DeviceMapper @Inject constructor() {
    fun transform(entity: InitDeviceResponse.DeviceEntity): Device = Device(entity.id, entity.userId)
}
