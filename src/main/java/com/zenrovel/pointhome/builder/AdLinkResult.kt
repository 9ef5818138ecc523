/*
 * Receives the point-home screen's result codes on the given handler's thread and passes them to
 * the optional dashboard listener, tagged with where the dashboard was opened from.
 */
package com.zenrovel.pointhome.builder

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.view.PointHomeActivityPresenter

/**
 * Turns the point-home screen's results into the dashboard listener's calls.
 */
internal class AdLinkResult(handler: Handler, private val listener: DashboardStateListener?) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // With no caller recorded in PointHomeSDK, the open is counted as coming from the web.
        val caller = PointHomeSDK.caller ?: PointHomeSDK.CallResource.WEB
        when (resultCode) {
            PointHomeActivityPresenter.RESULT_CODE_SUCCESS -> listener?.dashboardOpen(caller)
            PointHomeActivityPresenter.RESULT_CODE_CLOSED -> listener?.dashboardClose(caller)
            // Failures carry no detail from resultData, and any other result code is ignored.
            PointHomeActivityPresenter.RESULT_CODE_FAIL -> listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
        }
    }
}
