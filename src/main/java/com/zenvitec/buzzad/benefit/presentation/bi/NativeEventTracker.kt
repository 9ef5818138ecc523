/*
 * Gives each event type, name and attribute key its server-side string through toString.
 * trackEvent merges the unit id with the caller's extras and passes them to BenefitBI under the
 * SDK type "benefit".
 */
package com.zenvitec.buzzad.benefit.presentation.bi

import com.zenvitec.buzzad.benefit.BenefitBI

/** The native ads' BI events; each carries the native unit. */
object NativeEventTracker {
    enum class EventType(private val value: String) {
        NATIVE_TO_FEED_OVERLAY_SHOW("native_to_feed_overlay_show"),
        NATIVE_TO_FEED_OVERLAY_CLICK("native_to_feed_overlay_click"),
        ;

        override fun toString() = value
    }

    enum class EventName(private val value: String) {
        FEED_ENTRY("feed_entry"),
        ;

        override fun toString() = value
    }

    enum class EventAttributeKey(private val value: String) {
        OVERLAY_CONTENT_TYPE("overlay_content_type"),
        NATIVE_TYPE("native_type"),
        ;

        override fun toString() = value
    }

    /** Attributes without a value are left out. */
    fun trackEvent(unitId: String, eventType: EventType, eventName: EventName, extras: Map<String, String?>) {
        // The unit id goes in first, so an extra whose key is "unit_id" replaces it.
        val attributes = mutableMapOf<String, Any>("unit_id" to unitId)
        // For example {"a" to "x", "b" to null} adds only "a".
        extras.forEach { (key, value) -> if (value != null) attributes[key] = value }
        BenefitBI.trackEvent(sdkType = "benefit", eventType = eventType.toString(), eventName = eventName.toString(), attributes = attributes)
    }
}
