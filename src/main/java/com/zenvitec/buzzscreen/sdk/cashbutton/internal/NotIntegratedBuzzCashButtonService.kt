/*
 * Implements the cash button service as a no-op for when the buzz-cashbutton module is not
 * integrated. Most calls only log that nothing happens, Boolean queries answer false, and the
 * callback overload still completes. Its injectable no-argument constructor lets dependency
 * injection supply it.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton.internal

import androidx.appcompat.app.AppCompatActivity

import com.zenvitec.buzzscreen.sdk.cashbutton.BuzzCashButtonConfig
import com.zenvitec.buzzscreen.sdk.cashbutton.BuzzCashButtonService
import com.zenvitec.lib.BuzzLog

import javax.inject.Inject

internal class NotIntegratedBuzzCashButtonService
    @Inject
    constructor() : BuzzCashButtonService {
        override fun initializeWithRetry(config: BuzzCashButtonConfig) {
            // Logged at error level, unlike the other calls here, which log at debug.
            BuzzLog.e(
                tag = TAG,
                msg = "initializeWithRetry() is called, but do nothing because $INTEGRATION_MODULE " +
                        "module is not integrated.",
            )
        }

        override fun activate(activity: AppCompatActivity) {
            BuzzLog.d(
                TAG,
                "activate() is called, but do nothing because $INTEGRATION_MODULE module is not " +
                        "integrated.",
            )
        }

        override fun activate(
            activity: AppCompatActivity,
            onCompleted: () -> Unit,
        ) {
            BuzzLog.d(
                TAG,
                "activate() is called, but do nothing because $INTEGRATION_MODULE module is not " +
                        "integrated.",
            )
            // Invoked immediately on the calling thread, so callers waiting for activation to
            // finish are not left waiting forever.
            onCompleted.invoke()
        }

        override fun rouletteServiceOpen(activity: AppCompatActivity) {
            BuzzLog.d(
                TAG,
                "rouletteServiceOpen() is called, but do nothing because $INTEGRATION_MODULE " +
                        "module is not integrated.",
            )
        }

        // Returns false without logging, as isIntegrated does.
        override fun isInitialized(): Boolean = false

        override fun isDashboardOpened(): Boolean {
            BuzzLog.d(
                TAG,
                "isDashboardOpened() is called, but do nothing because $INTEGRATION_MODULE " +
                        "module is not integrated.",
            )
            return false
        }

        override fun isIntegrated(): Boolean = false

        companion object {
            private const val TAG = "NotIntdBzCashButtonSvc"
            private const val INTEGRATION_MODULE = "buzz-cashbutton"
        }
    }
