/*
 * Builds handleBannerEvent log text by placing the BannerOpen event's toString form after the
 * presenter tag.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

internal class HandleBannerEventLog(
    private val event: Event.BannerOpen
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerEvent called with event: $event"
}
