/*
 * Builds handleBannerMove log text by placing the BannerMove event's toString form after the
 * presenter tag.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

internal class HandleBannerMoveLog(
    private val event: Event.BannerMove
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerMove called with event: $event"
}
