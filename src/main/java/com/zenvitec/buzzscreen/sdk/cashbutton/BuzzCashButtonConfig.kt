/*
 * Holds the Application that cash button initialization receives through initializeWithRetry.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton

import android.app.Application

data class BuzzCashButtonConfig(
    val application: Application,
)
