package com.zenvitec.buzzad.benefit.nativead.infrastructure

/** The process-wide last time a native ad led the user to the hub (0: never). */
internal object DefaultIntervalTracker : IntervalTracker {
    @Volatile
    override var lastTriggeredTime: Long = 0L
}
