/*
 * Adapts the Roulette contract onto the BuzzRoulette game module: this SDK's config, profile and
 * listener types are copied into the game's own types, and the other calls pass straight through.
 * Every method touches BuzzRoulette directly, so this class can only work when
 * Roulette.isIntegrated() finds the game class.
 */
package com.zenvitec.buzzscreen.sdk.roulette.interactor

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzad.benefit.RouletteLaunchListener
import com.zenvitec.buzzroulette.BuzzRoulette
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzscreen.sdk.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzscreen.sdk.roulette.view.RouletteStartListener
import io.reactivex.Single
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile as GameProfile
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig as GameNotificationConfig

/** The roulette game module, present in the app: each call goes to the game. */
class IntegratedRoulette : Roulette {
    override fun initialize(application: Application, appId: String) = BuzzRoulette.init(application, appId)

    override fun setNotificationServiceConfig(config: RouletteNotificationServiceConfig) {
        val builder = GameNotificationConfig.Builder()
        // Only non-null settings reach the builder, so any left null keep whatever default the
        // game's builder has.
        config.channelName?.let { builder.channelName(it) }
        config.largeIconResourceId?.let { builder.largeIconResourceId(it) }
        config.smallIconResourceId?.let { builder.smallIconResourceId(it) }
        config.text?.let { builder.text(it) }
        config.title?.let { builder.title(it) }
        BuzzRoulette.setNotificationServiceConfig(builder.build())
    }

    override fun isIntegrated(): Boolean = BuzzRoulette.isIntegrated()

    override fun isAvailable(): Boolean = BuzzRoulette.isAvailable()

    override fun isProfileSet(): Boolean = BuzzRoulette.isProfileSet()

    /**
     * The SDK's ExternalProfile is rebuilt as the game's profile type from its external id, app
     * key and extra.
     */
    override fun setProfile(externalProfile: ExternalProfile, adId: String) =
        BuzzRoulette.setProfile(GameProfile(externalProfile.externalId, externalProfile.appKey, externalProfile.extra), adId)

    override fun setZenvitecEnabled(enabled: Boolean) = BuzzRoulette.setZenvitecEnabled(enabled)

    override fun launch(context: Context): Single<Boolean> = BuzzRoulette.launch(context)

    override fun start(activity: Activity, listener: RouletteStartListener?) {
        // Wraps the optional listener in the game's listener type; with a null listener the game
        // still starts and its show and dismiss callbacks do nothing.
        BuzzRoulette.start(activity, object : RouletteLaunchListener {
            override fun onShow() {
                listener?.onShow()
            }

            override fun onDismiss() {
                listener?.onDismiss()
            }
        })
    }

    override fun getNotificationCount(): Single<Int> = BuzzRoulette.getNotificationCount()
}
