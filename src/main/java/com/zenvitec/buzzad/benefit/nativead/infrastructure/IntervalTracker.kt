/*
 * Exposes one mutable last-triggered timestamp for implementations to store and callers to
 * overwrite.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

internal interface IntervalTracker {
    var lastTriggeredTime: Long
}
