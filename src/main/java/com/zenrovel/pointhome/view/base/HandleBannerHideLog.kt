/*
 * Builds handleBannerHide log text by placing the BannerHide event's toString form after the
 * presenter tag.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

internal class HandleBannerHideLog(
    private val event: Event.BannerHide
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerHide called with event: $event"
}
