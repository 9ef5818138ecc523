/*
 * Lazily formats a log line for a native hide event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeHideEventLog(
    private val event: Event.NativeHide
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleNativeHide called with event: $event"
    }
}
