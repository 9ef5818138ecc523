/*
 * Lazily formats a log line for a native move event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeMoveEventLog(
    private val event: Event.NativeMove
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleNativeMove called with event: $event"
    }
}
