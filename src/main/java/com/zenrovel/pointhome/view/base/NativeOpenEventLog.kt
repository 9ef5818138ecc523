/*
 * Lazily formats a log line for a native open event, labelled with the handleNativeEvent name and
 * embedding the event's toString.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class NativeOpenEventLog(
    private val event: Event.NativeOpen
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleNativeEvent called with event: $event"
    }
}
