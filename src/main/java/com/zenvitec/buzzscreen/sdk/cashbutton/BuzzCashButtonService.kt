/*
 * Defines the cash button operations callers use without depending on whether the cash button
 * module is present. The integrated and not-integrated classes in the internal package implement
 * it.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton

import androidx.appcompat.app.AppCompatActivity

interface BuzzCashButtonService {
    fun initializeWithRetry(config: BuzzCashButtonConfig)

    fun activate(activity: AppCompatActivity)

    fun activate(
        activity: AppCompatActivity,
        onCompleted: () -> Unit,
    )

    fun rouletteServiceOpen(activity: AppCompatActivity)

    fun isInitialized(): Boolean

    fun isIntegrated(): Boolean

    fun isDashboardOpened(): Boolean
}
