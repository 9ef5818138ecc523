/*
 * Lazily formats a log line for any received Event, and the event collector logs every emission
 * through it.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeEventReceivedLog(
    private val event: Event
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> nativeEventObserve() received event: $event"
    }
}
