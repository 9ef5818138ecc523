/*
 * Suspends the caller for three seconds without blocking its thread.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import kotlinx.coroutines.delay

internal class ConsecutiveRewardDelayCoroutine {

    suspend operator fun invoke() {
        delay(3000L)
    }
}
