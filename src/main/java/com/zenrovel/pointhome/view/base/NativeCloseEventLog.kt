/*
 * Lazily formats a log line for a native close event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeCloseEventLog(
    private val event: Event.NativeClose
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleNativeClose called with event: $event"
    }
}
