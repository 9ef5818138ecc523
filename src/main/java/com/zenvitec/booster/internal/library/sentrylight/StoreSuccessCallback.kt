/*
 * Logs the id returned for a stored event, then runs the completion callback that sendEvent passed
 * in, so crash forwarding continues.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.lib.BuzzLog
import com.zenvitec.booster.internal.library.sentrylight.dto.SentryStoreResponse

internal class StoreSuccessCallback(private val onComplete: () -> Unit) {
    fun onStoreSucceeded(response: SentryStoreResponse) {
        BuzzLog.d("SentryLight", "store succeed: ${response.id}")
        onComplete()
    }
}
