/*
 * Sends two fixed BI events through BenefitBI with the sdk type "benefit" and no attributes; they
 * are dropped until BenefitBI.init has run.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event

import com.zenvitec.buzzad.benefit.BenefitBI

object GeneralEventTracker {
    fun trackEventTypeInitSdkNameAppOpen() = track("init_sdk", "app_open")

    fun trackEventTypeAppResume() = track("app", "resume")

    private fun track(eventType: String, eventName: String) =
        BenefitBI.trackEvent(sdkType = "benefit", eventType = eventType, eventName = eventName, attributes = emptyMap())
}
