/*
 * Supplies a log line embedding the interstitial event's string form, built only when invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

private class HandleInterstitialEventLog(private val interstitial: Event.Interstitial) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleInterstitialEvent called with event: $interstitial"
}
