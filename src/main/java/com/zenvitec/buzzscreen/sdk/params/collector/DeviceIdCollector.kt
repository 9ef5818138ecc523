package com.zenvitec.buzzscreen.sdk.params.collector

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import javax.inject.Inject

/** The device id that the content server gave at registration, or null before it. */
class DeviceIdCollector @Inject constructor() {
    fun collect(): String? = BuzzScreen.getInstance().userProfile.userDeviceId.takeIf { it != 0L }?.toString()
}
