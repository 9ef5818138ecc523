/*
 * Supplies a log line embedding the interstitial reward event's string form, built only when
 * invoked.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event

private class HandleInterstitialRewardEventLog(private val reward: Event.InterstitialReward) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleInterstitialRewardEvent called with event: $reward"
}
