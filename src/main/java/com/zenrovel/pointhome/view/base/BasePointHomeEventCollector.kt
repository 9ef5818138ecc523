/*
 * Receives events from a flow and routes each one, by its concrete Event subtype, to one presenter
 * method. Each received event is logged through a NativeEventReceivedLog before dispatch, so the
 * log line is written before the handler runs. The collector keeps no state between emissions
 * beyond the presenter reference it was built with.
 */
package com.zenrovel.pointhome.view.base

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.utils.LogTracer
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each event from the event bus to the matching presenter handler. */
internal class BasePointHomeEventCollector(
    private val presenter: BasePointHomePresenter
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // The message is a Function0, so its text is built only if LogTracer invokes it.
        LogTracer.d(message = NativeEventReceivedLog(value))
        when (value) {
            is Event.Interstitial -> {
                presenter.handleInterstitialEvent(value)
            }

            is Event.InterstitialReward -> {
                presenter.handleInterstitialRewardEvent(value)
            }

            is Event.Expire -> {
                // Expire carries nothing the handler takes, so the event object itself is not
                // passed on.
                presenter.handleExpireEvent()
            }

            is Event.Main -> {
                // Only the data payload is forwarded, not the Event.Main wrapper.
                presenter.closeMain(value.data)
            }

            is Event.NativeLoad -> {
                presenter.handleLoadNativeLoad(value)
            }

            is Event.NativeOpen -> {
                presenter.handleNativeEvent(value)
            }

            is Event.NativeClose -> {
                presenter.handleNativeClose(value)
            }

            is Event.NativeHide -> {
                presenter.handleNativeHide(value)
            }

            is Event.NativeMove -> {
                presenter.handleNativeMove(value)
            }

            is Event.BannerOpen -> {
                presenter.handleBannerEvent(value)
            }

            is Event.BannerLoad -> {
                presenter.handleLoadBannerEvent(value)
            }

            is Event.BannerClose -> {
                presenter.handleBannerClose(value)
            }

            is Event.BannerHide -> {
                presenter.handleBannerHide(value)
            }

            is Event.BannerMove -> {
                presenter.handleBannerMove(value)
            }

            is Event.Widget -> {
                presenter.handleWidgetEvent(value)
            }

            is Event.InWebBrowser -> {
                presenter.handleInWebBrowser(value)
            }
        }
    }
}
