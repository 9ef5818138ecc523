/*
 * Suspends the caller for one second without blocking its thread.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import kotlinx.coroutines.delay

internal class AttendAnimationDelayCoroutine {

    suspend operator fun invoke() {
        delay(1000L)
    }
}
