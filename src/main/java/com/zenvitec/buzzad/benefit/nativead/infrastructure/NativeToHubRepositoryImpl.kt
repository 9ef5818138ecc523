/*
 * Both reads and writes of the last trigger time go straight to an IntervalTracker, so where the
 * value lives and who shares it follows that tracker.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.nativead.domain.NativeToHubRepository

internal class NativeToHubRepositoryImpl(
    private val tracker: IntervalTracker = DefaultIntervalTracker,
) : NativeToHubRepository {

    override fun loadLastTriggeredTimeMillis(): Long {
        return tracker.lastTriggeredTime
    }

    override fun saveLastTriggeredTimeMillis(timestamp: Long) {
        tracker.lastTriggeredTime = timestamp
    }

}
