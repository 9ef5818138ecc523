package com.zenvitec.booster.external

import android.app.Activity
import android.content.Context
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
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

    internal val api: BuzzBoosterApi by lazy { BuzzBoosterApi.create(serverUrl) }

    fun addUserEventListener(listener: UserEventListener) {
        userEventListeners.addIfAbsent(listener)
    }

    fun removeUserEventListener(listener: UserEventListener) {
        userEventListeners.remove(listener)
    }

    internal fun notifyUserEvent(userEvent: UserEvent) {
        userEventListeners.forEach { it.onUserEvent(userEvent) }
    }

    /** Signs the given user in to the booster; null signs out. */
    fun setUserId(userId: String?) {
        userComponent = userId?.let { UserComponent(this, it) }
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        CampaignActivity.startActivity(activity, campaignId)
    }

    companion object {
        /** The booster server's address; a setting so that it can point at this machine. */
        @JvmStatic
        var serverUrl: String = "https://booster.zenvitec.com/"

        @Volatile
        private var instance: BuzzBooster? = null

        @Volatile
        internal var userComponent: UserComponent? = null
            private set

        @JvmStatic
        fun init(context: Context, config: BuzzBoosterConfig) {
            instance = BuzzBooster(context.applicationContext, config)
            userComponent = null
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
