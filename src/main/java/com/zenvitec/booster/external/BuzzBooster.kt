package com.zenvitec.booster.external

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIModule
import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.Single
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The booster SDK's entry: set up once with the app's key, then given the signed-in user. The
 * user's screens and the banner are built from the user component, which exists only while a
 * user is set.
 */
class BuzzBooster private constructor(
    internal val context: Context,
    internal val config: BuzzBoosterConfig,
) {
    private val userEventListeners = CopyOnWriteArrayList<UserEventListener>()

    /** The booster server at its ServerUrlSettings domain (BOOSTER_API). */
    internal val api: BuzzBoosterApi by lazy {
        BuzzBoosterApi.create(ServerUrlSettings.get(ServerDomain.BOOSTER_API).url.removeSuffix("/") + "/")
    }

    /** The booster's events, stored and sent to the server in batches. */
    internal val sendBIEvent: SendBIEvent by lazy {
        SendBIEvent(
            BoosterBIModule.providesBIEventRepositoryImpl(
                RemoteEventDataSource(api, config.appKey),
                BoosterBIModule.providesLocalBIEventDataSource(BoosterBIModule.providesBIEventDatabase(context)),
            ),
        )
    }

    init {
        // One crash reporter for the process: a later init would wrap the one installed before.
        if (SentryLight.instance == null) {
            SentryLight.init(SENTRY_DSN, context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        }
    }

    fun addUserEventListener(listener: UserEventListener) {
        userEventListeners.addIfAbsent(listener)
    }

    fun removeUserEventListener(listener: UserEventListener) {
        userEventListeners.remove(listener)
    }

    internal fun notifyUserEvent(userEvent: UserEvent) {
        userEventListeners.forEach { it.onUserEvent(userEvent) }
    }

    /** Signs the given user in to the booster, then shows the user's in-app messages; null signs out. */
    fun setUserId(userId: String?) {
        userComponent = userId?.let { UserComponent(this, it) }
        userComponent?.let { BuzzBoosterCampaign.init(it) } ?: BuzzBoosterCampaign.destroy()
        SentryLight.instance?.setUserId(userId)
        userComponent?.let {
            InAppMessageNavigator(SkipInAppMessageService(context), FetchInAppMessages(api, config.appKey), it.fetchBuzzBoosterConfig)
                .navigate(context, it.userId)
        }
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        BuzzBoosterCampaign.showCampaign(activity, campaignId)
    }

    companion object {
        /** Where the booster's own crashes are reported. */
        private const val SENTRY_DSN = "https://booster@sentry.ads.example/1"

        @Volatile
        private var instance: BuzzBooster? = null

        @Volatile
        internal var userComponent: UserComponent? = null
            private set

        @JvmStatic
        fun init(context: Context, config: BuzzBoosterConfig) {
            instance = BuzzBooster(context.applicationContext, config)
            userComponent = null
            BuzzBoosterCampaign.destroy()
        }

        @JvmStatic
        fun getInstance(): BuzzBooster =
            instance ?: throw IllegalStateException("BuzzBooster.init must be called first")

        /** Null before init; the fragment itself reports an error while no user is set. */
        @JvmStatic
        fun getBannerFragment(listener: BannerFragmentListener): BannerFragment? =
            instance?.let { BannerFragment.newInstance(listener) }

        @JvmStatic
        fun isUserLoggedIn(): Single<Boolean> = Single.fromCallable { userComponent != null }
    }
}
