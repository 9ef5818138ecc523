/*
 * Sends privacy-policy bottom-sheet events to BenefitBI. Known type-and-name pairs are tagged with
 * an event class id and version. trackEvent sends both enums as their lowercase keys, which come
 * from toString. It gets the extra attributes from buildAttributes, which looks the pair up in a
 * fixed table.
 */
package com.zenvitec.buzzad.benefit.privacy.bi

import com.zenvitec.buzzad.benefit.BenefitBI
import javax.inject.Inject

class PrivacyPolicyEventTracker @Inject constructor() {

    /**
     * Keyed by the data class EventClass, so lookups match on the value of both enums. All four
     * listed pairs carry version 1. Any other pair, such as BOTTOMSHEET_SHOW with
     * PRIVACY_POLICY_CONSENT_AGREE, finds nothing.
     */
    private val eventClassInfos: Map<EventClass, EventClassInfo?> = mapOf<EventClass, EventClassInfo?>(
        EventClass(EventType.BOTTOMSHEET_SHOW, EventName.PRIVACY_POLICY_CONSENT) to EventClassInfo("dbd52368-a98b-4fb2-962a-a2c060626091", 1),
        EventClass(EventType.BOTTOMSHEET_CLICK, EventName.PRIVACY_POLICY_CONSENT_AGREE) to EventClassInfo("181f4ee3-253c-43b4-a9c5-14776fd97771", 1),
        EventClass(EventType.BOTTOMSHEET_CLICK, EventName.PRIVACY_POLICY_CONSENT_DISAGREE) to EventClassInfo("b08ea382-cf9f-4e56-a195-a7d3ba2414f2", 1),
        EventClass(EventType.BOTTOMSHEET_CLICK, EventName.PRIVACY_POLICY_ENTER_WEBPAGE) to EventClassInfo("f1f99db4-627a-4ca3-bc76-f5584cc31970", 1)
    ).withDefault { null }

    private fun buildAttributes(
        eventType: EventType,
        eventName: EventName,
        attributes: Map<String, Any>?
    ): Map<String, Any>? {
        // Returns null rather than an empty map when no caller attributes are given and the pair
        // is not listed. A listed pair always yields at least the two class entries.
        return buildMap<String, Any> {
            if (attributes != null) {
                // Caller attributes go in first, so the class id and version written after them
                // replace any keys with the same names.
                putAll(attributes)
            }
            eventClassInfos[EventClass(eventType, eventName)]?.let {
                put("event_class_id", it.uuid)
                put("event_class_version", it.version)
            }
        }.takeIf {
            it.isNotEmpty()
        }
    }

    fun trackEvent(
        eventType: EventType,
        eventName: EventName
    ) {
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType.toString(),
            eventName = eventName.toString(),
            attributes = buildAttributes(eventType, eventName, null)
        )
    }

    enum class EventType(private val key: String) {
        BOTTOMSHEET_SHOW("bottomsheet_show"),
        BOTTOMSHEET_CLICK("bottomsheet_click"),
        ;

        override fun toString() = key
    }

    enum class EventName(private val key: String) {
        PRIVACY_POLICY_CONSENT("privacy_policy_consent"),
        PRIVACY_POLICY_CONSENT_AGREE("privacy_policy_consent_agree"),
        PRIVACY_POLICY_CONSENT_DISAGREE("privacy_policy_consent_disagree"),
        PRIVACY_POLICY_ENTER_WEBPAGE("privacy_policy_enter_webpage"),
        ;

        override fun toString() = key
    }

    data class EventClass(
        val eventType: EventType,
        val eventName: EventName
    )

    data class EventClassInfo(
        val uuid: String,
        val version: Int
    )
}
