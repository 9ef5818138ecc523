// Stand-in for the roulette game SDK (an outside game module): keeps its profile and settings in memory; a game needs a profile and the remote switch on.
package com.zenvitec.buzzroulette

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzad.benefit.RouletteLaunchListener
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import io.reactivex.Single

object BuzzRoulette : SdkFeedGame {
    private var appId: String? = null
    private var profile: ExternalProfile? = null
    private var zenvitecEnabled = false
    private var available = false
    private var notificationStatus = false

    override fun isIntegrated() = true

    override fun init(application: Application, appId: String) {
        this.appId = appId
    }

    override fun isProfileSet() = profile != null

    override fun setProfile(externalProfile: ExternalProfile, adId: String) {
        profile = externalProfile
    }

    override fun isZenvitecEnabled() = zenvitecEnabled

    override fun setZenvitecEnabled(enabled: Boolean) {
        zenvitecEnabled = enabled
    }

    override fun launch(context: Context): Single<Boolean> =
        Single.fromCallable { (appId != null && profile != null && zenvitecEnabled).also { available = it } }

    override fun isAvailable() = available

    override fun start(activity: Activity, listener: RouletteLaunchListener) {
        if (available) listener.onShow() else listener.onDismiss()
    }

    override fun getNotificationStatus() = notificationStatus

    override fun setNotificationStatus(context: Context, notificationStatus: Boolean, listener: RouletteNotificationStatusListener) {
        this.notificationStatus = notificationStatus
        listener.onSuccess(notificationStatus)
    }

    override fun setNotificationAction(action: RouletteNotificationAction?) = Unit

    override fun setNotificationServiceConfig(config: RouletteNotificationServiceConfig) = Unit

    /** The tickets the profile's extra names ("tickets"), 0 without one. */
    override fun getNotificationCount(): Single<Int> =
        Single.fromCallable { profile?.extra?.takeIf { it.isJsonObject }?.asJsonObject?.get("tickets")?.asInt ?: 0 }
}
