/*
 * Lazily formats a log line for a widget event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class WidgetEventLog(
    private val event: Event.Widget
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleWidgetEvent called with event: $event"
    }
}
