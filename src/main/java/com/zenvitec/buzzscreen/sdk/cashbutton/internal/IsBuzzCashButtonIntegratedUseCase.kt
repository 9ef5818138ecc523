/*
 * Reports whether the cash button module is present at runtime by loading two of its classes by
 * name. Either loading error is logged at debug level and turned into false.
 */
package com.zenvitec.buzzscreen.sdk.cashbutton.internal

import com.zenvitec.feature.cashbutton.BuildConfig
import com.zenvitec.feature.cashbutton.BuzzCashButton
import com.zenvitec.lib.BuzzLog

internal class IsBuzzCashButtonIntegratedUseCase {
  operator fun invoke(): Boolean {
    try {
      Class.forName(BuildConfig::class.java.name)
      Class.forName(BuzzCashButton::class.java.name)
      return true
    } catch (e: NoClassDefFoundError) {
      BuzzLog.d(TAG, "BuzzCashButton is not integrated")
    } catch (e: ClassNotFoundException) {
      BuzzLog.d(TAG, "BuzzCashButton is not integrated")
    }
    return false
  }

  companion object {
    private const val TAG = "BuzzCashButtonChecker"
  }
}
