package com.zenvitec.buzzscreen.sdk.device.domain.model

/** The device as the content server registered it. */
data class Device(val id: Long, val userId: String?)
