package com.zenvitec.buzzscreen.sdk.roulette.interactor

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzscreen.sdk.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzscreen.sdk.roulette.view.RouletteStartListener
import io.reactivex.Single

/** The roulette game as the lock-screen SDK drives it. */
interface Roulette {
    fun initialize(application: Application, appId: String)

    fun setNotificationServiceConfig(config: RouletteNotificationServiceConfig)

    fun isIntegrated(): Boolean

    fun isAvailable(): Boolean

    fun isProfileSet(): Boolean

    fun setProfile(externalProfile: ExternalProfile, adId: String)

    fun setZenvitecEnabled(enabled: Boolean)

    /** Emits whether the game's server lets it run for this user. */
    fun launch(context: Context): Single<Boolean>

    fun start(activity: Activity, listener: RouletteStartListener?)

    fun getNotificationCount(): Single<Int>

    companion object {
        private const val GAME_CLASS = "com.zenvitec.buzzroulette.BuzzRoulette"

        /** True when the roulette game module is in the app. */
        fun isIntegrated(): Boolean =
            try {
                Class.forName(GAME_CLASS)
                true
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoClassDefFoundError) {
                false
            }
    }
}
