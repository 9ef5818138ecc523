/*
 * Builds handleBannerClose log text by placing the BannerClose event's toString form after the
 * presenter tag.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

internal class HandleBannerCloseLog(
    private val event: Event.BannerClose
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerClose called with event: $event"
}
