/*
 * Implements Roulette without touching any game class, so it loads even when the module is absent;
 * queries answer false, setters are no-ops and both Rx calls fail with the same message.
 */
package com.zenvitec.buzzscreen.sdk.roulette.interactor

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzscreen.sdk.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzscreen.sdk.roulette.view.RouletteStartListener
import io.reactivex.Single

/** The roulette when its game module is not in the app: nothing runs, launching fails, starting closes at once. */
class UnintegratedRoulette : Roulette {
    override fun initialize(application: Application, appId: String) = Unit

    override fun setNotificationServiceConfig(config: RouletteNotificationServiceConfig) = Unit

    override fun isIntegrated(): Boolean = false

    override fun isAvailable(): Boolean = false

    override fun isProfileSet(): Boolean = false

    override fun setProfile(externalProfile: ExternalProfile, adId: String) = Unit

    override fun setZenvitecEnabled(enabled: Boolean) = Unit

    /**
     * The error reaches subscribers through onError, not as a thrown exception.
     */
    override fun launch(context: Context): Single<Boolean> = Single.error(IllegalStateException(NOT_INTEGRATED))

    override fun start(activity: Activity, listener: RouletteStartListener?) {
        // Reports a dismiss without a show, so a caller waiting for the screen to close is
        // released.
        listener?.onDismiss()
    }

    override fun getNotificationCount(): Single<Int> = Single.error(IllegalStateException(NOT_INTEGRATED))

    private companion object {
        const val NOT_INTEGRATED = "BuzzRoulette is NOT integrated."
    }
}
