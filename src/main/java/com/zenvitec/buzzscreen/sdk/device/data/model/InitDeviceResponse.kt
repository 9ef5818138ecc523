/*
 * Gson model of the device registration reply: one device with its numeric id and an optional user
 * id.
 */
package com.zenvitec.buzzscreen.sdk.device.data.model

import com.google.gson.annotations.SerializedName

data class InitDeviceResponse(
    @SerializedName("device") val device: DeviceEntity,
) {
    data class DeviceEntity(
        @SerializedName("id") val id: Long,
        @SerializedName("user_id") val userId: String?,
    )
}
