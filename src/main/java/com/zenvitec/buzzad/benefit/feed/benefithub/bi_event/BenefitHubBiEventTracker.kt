/*
 * Sends the benefit hub's BI events through BenefitBI, one method for each event type and name.
 * Every event goes through send, which stamps its time and adds unit id, entry point and session
 * id to its attributes. isSessionExpired is the only code that changes the session id after
 * construction.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import java.util.UUID

/**
 * The benefit hub's BI events. Each event carries the hub's unit, where the hub was opened from
 * and the current session; a session ends after SESSION_TIMEOUT_MILLIS without events.
 */
class BenefitHubBiEventTracker(
    private val unitId: String,
    private val entryPoint: EntryPoint,
) : BiSessionProvider {
    private var sessionId = UUID.randomUUID().toString()
    private var lastEventAt = System.currentTimeMillis()

    /**
     * Reading this property has a side effect. Once more than SESSION_TIMEOUT_MILLIS have passed
     * since the last event, it starts a new session id and resets the clock, so a second read
     * right after returns false. Example: with the last event at 0, a read at 30 min + 1 ms gives
     * true, and a read at exactly 30 min gives false.
     */
    override val isSessionExpired: Boolean
        get() {
            val now = System.currentTimeMillis()
            if (now - lastEventAt <= SESSION_TIMEOUT_MILLIS) return false
            sessionId = UUID.randomUUID().toString()
            lastEventAt = now
            return true
        }

    fun sendEvent_Feed_FeedView() = send("feed", "feed_view")

    fun sendEvent_Feed_AdFilterClick(filterName: String, index: Int) =
        send("feed", "ad_filter_click", mapOf("filter_name" to filterName, "filter_index" to index))

    fun sendEvent_Feed_ScrollDownForMoreClick() = send("feed", "scroll_down_for_more_click")

    fun sendEvent_Feed_SessionEnd() = send("feed", "session_end")

    fun sendEvent_FeedLuckyBoxEntryShow_EntryShow() = send("feed_lucky_box_entry_show", "entry_show")

    fun sendEvent_FeedLuckyBoxEntryClick_EntryClick(isParticipatedToday: Boolean) =
        send("feed_lucky_box_entry_click", "entry_click", mapOf("is_participated_today" to isParticipatedToday))

    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerView() = send("buzzbooster_banner", "buzzbooster_banner_view")

    /** A missing target is sent without the key. */
    fun sendEvent_BuzzboosterBanner_BuzzboosterBannerClick(target: String?) =
        send("buzzbooster_banner", "buzzbooster_banner_click", target?.let { mapOf("target" to it) }.orEmpty())

    fun sendEvent_PrivacyPolicy_PrivacyPolicyNotificationView() = send("privacy_policy", "privacy_policy_notification_view")

    fun sendEvent_PrivacyPolicy_PrivacyPolicyAgree() = send("privacy_policy", "privacy_policy_agree")

    fun sendEvent_PrivacyPolicy_PrivacyPolicyClose() = send("privacy_policy", "privacy_policy_close")

    /**
     * lastEventAt is set before sending, so each event keeps the session alive. The common keys
     * are added last, so a passed attribute named unit_id, entry_point or session_id is replaced
     * by the tracker's value.
     */
    private fun send(eventType: String, eventName: String, attributes: Map<String, Any> = emptyMap()) {
        lastEventAt = System.currentTimeMillis()
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType,
            eventName = eventName,
            attributes = attributes + mapOf(
                "unit_id" to unitId,
                "entry_point" to entryPoint.type.name.lowercase(),
                "session_id" to sessionId,
            ),
        )
    }

    private companion object {
        /**
         * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
         */
        const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L
    }
}
