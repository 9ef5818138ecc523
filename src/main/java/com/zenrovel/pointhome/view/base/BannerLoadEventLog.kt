/*
 * Lazily formats a log line for a banner load event, embedding the event's toString output when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import kotlin.jvm.functions.Function0

internal class BannerLoadEventLog(
    private val event: Event.BannerLoad
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] handleLoadBannerEvent called with event: $event"
    }
}
