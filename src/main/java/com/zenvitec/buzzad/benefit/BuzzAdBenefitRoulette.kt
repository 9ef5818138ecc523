/*
 * The roulette features the SDK offers the app. init supplies the feed config, the external
 * profile use case and the remote config service. The other methods start the roulette, check
 * availability, and set or read the notification status, action, service config and ticket count.
 * Most results come back through the listener interfaces declared below.
 */
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.content.Context
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener

/** The roulette game as the SDK offers it to the app. */
interface BuzzAdBenefitRoulette {
    fun init(feedConfig: FeedConfig?, getExternalProfileUseCase: GetExternalProfileUseCase, buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService)
    /**
     * The listener hears onShow and onDismiss.
     */
    fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener)
    /**
     * The answer arrives as onAvailable or onNotAvailable.
     */
    fun checkRouletteAvailability(context: Context, userProfile: UserProfile, rouletteAvailabilityListener: RouletteAvailabilityListener)
    /**
     * The result of the change is reported to the listener, while the getter below returns the
     * status at once.
     */
    fun setRouletteNotificationStatus(context: Context, notificationStatus: Boolean, rouletteNotificationStatusListener: RouletteNotificationStatusListener)
    fun getRouletteNotificationStatus(): Boolean
    /**
     * The action is nullable.
     */
    fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction?)
    fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig)
    fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener)
}

interface RouletteStartListener {
    fun onShow()
    fun onDismiss()
}

interface RouletteLaunchListener {
    fun onShow()
    fun onDismiss()
}

interface RouletteAvailabilityListener {
    fun onAvailable()
    fun onNotAvailable()
}

/**
 * Declared as a fun interface, so a Kotlin caller can pass a lambda that receives the fetched
 * count.
 */
fun interface RouletteAvailableTicketCountListener {
    fun onCountFetched(count: Int)
}
