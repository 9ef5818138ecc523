package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

import com.zenvitec.buzzad.benefit.BenefitBI

/** The lucky box's BI events; each carries the lucky box's unit. */
class LuckyBoxBiEventTracker(private val unitId: String) {
    fun sendEvent_LuckyBoxImpression_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_impression", "horizontal_feed", adId, revenueType, feedTitle)

    fun sendEvent_LuckyBoxClick_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_click", "horizontal_feed", adId, revenueType, feedTitle)

    fun sendEvent_LuckyBoxParticipated_HorizontalFeed(adId: String, revenueType: String, feedTitle: String) =
        send("lucky_box_participated", "horizontal_feed", adId, revenueType, feedTitle)

    private fun send(eventType: String, eventName: String, adId: String, revenueType: String, feedTitle: String) {
        BenefitBI.trackEvent(
            sdkType = "",
            eventType = eventType,
            eventName = eventName,
            attributes = mapOf("unit_id" to unitId, "ad_id" to adId, "revenue_type" to revenueType, "feed_title" to feedTitle),
        )
    }
}
