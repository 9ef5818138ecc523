/*
 * Logs a failed store with the reported throwable's message and the send error's message, then
 * runs the completion callback so crash forwarding still happens.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.lib.BuzzLog

internal class StoreFailureCallback(
    private val throwable: Throwable,
    private val onComplete: () -> Unit
) {
    fun onStoreFailed(e: Throwable) {
        BuzzLog.e("SentryLight", "store failure: ${throwable.message},\n Caused by: ${e.message}")
        onComplete()
    }
}
