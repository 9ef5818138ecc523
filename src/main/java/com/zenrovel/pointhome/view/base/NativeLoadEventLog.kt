/*
 * Lazily formats a log line for a native load event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeLoadEventLog(
    private val event: Event.NativeLoad
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleLoadNativeLoad called with event: $event"
    }
}
