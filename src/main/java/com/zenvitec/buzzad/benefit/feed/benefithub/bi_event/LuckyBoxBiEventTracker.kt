/*
 * Sends lucky box BI events through BenefitBI for three placements (horizontal feed, additional
 * banner and bonus ad) and for the lucky box page itself. Placement events carry the ad id and
 * revenue type, and the horizontal feed ones also carry the feed title. Page events carry only the
 * attributes they pass in. Every event carries unit_id.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint

/** The lucky box's BI events; each carries the lucky box's unit. */
class LuckyBoxBiEventTracker(private val unitId: String) {
    fun sendEvent_LuckyBoxImpression_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_impression", "horizontal_feed", adId, revenueType, feedTitle)

    fun sendEvent_LuckyBoxClick_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_click", "horizontal_feed", adId, revenueType, feedTitle)

    fun sendEvent_LuckyBoxParticipated_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_participated", "horizontal_feed", adId, revenueType, feedTitle)

    fun sendEvent_LuckyBoxImpression_AdditionalBanner(adId: String, revenueType: String) =
        send("lucky_box_impression", "additional_banner", adId, revenueType)

    fun sendEvent_LuckyBoxClick_AdditionalBanner(adId: String, revenueType: String) =
        send("lucky_box_click", "additional_banner", adId, revenueType)

    fun sendEvent_LuckyBoxParticipated_AdditionalBanner(adId: String, revenueType: String) =
        send("lucky_box_participated", "additional_banner", adId, revenueType)

    fun sendEvent_LuckyBoxImpression_BonusAd(adId: String, revenueType: String) =
        send("lucky_box_impression", "bonus_ad", adId, revenueType)

    fun sendEvent_LuckyBoxClick_BonusAd(adId: String, revenueType: String) =
        send("lucky_box_click", "bonus_ad", adId, revenueType)

    fun sendEvent_LuckyBoxParticipated_BonusAd(adId: String, revenueType: String) =
        send("lucky_box_participated", "bonus_ad", adId, revenueType)

    /**
     * The entry point is sent as its toString() text, while the hub tracker sends its type name in
     * lowercase.
     */
    fun sendEvent_LuckyBoxShow_LuckyBox(entryPoint: EntryPoint) =
        track("lucky_box_show", "lucky_box", mapOf("entry_point" to entryPoint.toString()))

    fun sendEvent_LuckyBoxRevivalShow_RevivalShow() = track("lucky_box_revival_show", "revival_show", emptyMap())

    fun sendEvent_LuckyBoxRevivalClick_RevivalClick() = track("lucky_box_revival_click", "revival_click", emptyMap())

    fun sendEvent_LuckyBoxInquiryClick_InquiryClick() = track("lucky_box_inquiry_click", "inquiry_click", emptyMap())

    /**
     * This four-argument send builds the ad attributes and hands them to track. The five-argument
     * overload below writes its own map and calls BenefitBI directly.
     */
    private fun send(eventType: String, eventName: String, adId: String, revenueType: String) =
        track(eventType, eventName, mapOf("ad_id" to adId, "revenue_type" to revenueType))

    /**
     * unit_id goes first and the attributes after, so a unit_id key among the attributes would
     * replace the tracker's value.
     */
    private fun track(eventType: String, eventName: String, attributes: Map<String, Any>) {
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType,
            eventName = eventName,
            attributes = mapOf("unit_id" to unitId) + attributes,
        )
    }

    /**
     * All four keys are set in a single map here, with no merging, so nothing passed in can
     * replace unit_id.
     */
    private fun send(eventType: String, eventName: String, adId: String, revenueType: String, feedTitle: String) {
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType,
            eventName = eventName,
            attributes = mapOf("unit_id" to unitId, "ad_id" to adId, "revenue_type" to revenueType, "feed_title" to feedTitle),
        )
    }
}
