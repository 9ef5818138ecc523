package com.zenrovel.pointhome.builder

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.error.PointHomeError

/** The point-home dashboard opened, closed (and from where), or failed to open. */
interface DashboardStateListener {
    fun dashboardOpen(caller: PointHomeSDK.CallResource)
    fun dashboardClose(caller: PointHomeSDK.CallResource)
    fun openFail(reason: PointHomeError)
}
