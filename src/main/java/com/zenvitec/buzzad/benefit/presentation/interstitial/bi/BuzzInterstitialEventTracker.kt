/*
 * Sends interstitial BI events through BenefitBI, pairing one event type with one event name. Each
 * event is tagged with the tracker's unit id under unit_id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/** An interstitial's BI events; each carries the interstitial's unit. */
class BuzzInterstitialEventTracker(private val unitId: String) {
    /**
     * These enum values are the exact strings sent as the event type and name.
     */
    enum class EventType(val value: String) {
        INTERSTITIAL_SHOW("interstitial_show"),
        INTERSTITIAL_CLICK("interstitial_click"),
    }

    enum class EventName(val value: String) {
        FEED_ENTRY("feed_entry"),
    }

    fun trackEvent(eventType: EventType, eventName: EventName) {
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType.value,
            eventName = eventName.value,
            attributes = mapOf("unit_id" to unitId),
        )
    }
}
