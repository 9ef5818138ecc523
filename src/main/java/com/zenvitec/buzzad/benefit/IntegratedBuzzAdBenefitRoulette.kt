/*
 * Adapts an SdkFeedGame to the BuzzAdBenefitRoulette interface, feeding it an external profile and
 * a remote-config flag before launching it. init must run first: it fills the lateinit
 * collaborators, initializes the game and registers a session-ready receiver that sets the profile
 * once a user ID exists. Availability checks chain an optional profile fetch, the flag lookup and
 * a game launch into one Single whose result reaches the listener on the main thread. Every
 * subscription started here is kept in one CompositeDisposable.
 */
package com.zenvitec.buzzad.benefit

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IntegratedBuzzAdBenefitRoulette(private val context: Context,
                                      private val appId: String,
                                      private val buzzRoulette: SdkFeedGame) : BuzzAdBenefitRoulette {
    companion object {
        const val TAG = "BuzzAdBenefitRoulette"
    }

    /**
     * May stay null; checkRouletteAvailability then throws when no profile is set, and the session
     * receiver skips the profile fetch.
     */
    private var feedConfig: FeedConfig? = null
    /**
     * Both lateinit fields are set only by init, so calling a method that reads them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var getExternalProfileUseCase: GetExternalProfileUseCase
    private lateinit var buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService
    private val disposables = CompositeDisposable()

    /**
     * Fields are assigned before initBuzzRoulette because the receiver it registers later reads
     * feedConfig and getExternalProfileUseCase.
     */
    override fun init(feedConfig: FeedConfig?, getExternalProfileUseCase: GetExternalProfileUseCase, buzzAdBenefitRemoteConfigService: BuzzAdBenefitRemoteConfigService) {
        this.feedConfig = feedConfig
        this.getExternalProfileUseCase = getExternalProfileUseCase
        this.buzzAdBenefitRemoteConfigService = buzzAdBenefitRemoteConfigService
        initBuzzRoulette()
    }

    override fun startRoulette(activity: Activity, rouletteStartListener: RouletteStartListener) {
        // Relays the game's show and dismiss callbacks unchanged to the caller's listener.
        buzzRoulette.start(activity, object : RouletteLaunchListener {
            override fun onShow() {
                rouletteStartListener.onShow()
            }

            override fun onDismiss() {
                rouletteStartListener.onDismiss()
            }
        })
    }

    override fun checkRouletteAvailability(context: Context, userProfile: UserProfile, rouletteAvailabilityListener: RouletteAvailabilityListener) {
        // Without a profile, the chain first fetches the external profile for the configured
        // unitId; otherwise it only reads the flag and launches.
        val single = if (!buzzRoulette.isProfileSet) {
            // Thrown synchronously to the caller, not reported through onNotAvailable.
            val config = feedConfig ?: throw IllegalStateException("FeedConfig is not set")
            setRouletteProfileUserAndLaunch(context, userProfile, config.unitId)
        } else {
            rouletteLaunch(context)
        }

        // Work runs on the IO scheduler and listener callbacks arrive on the main thread.
        val disposable = single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isRouletteLaunched ->
                if (isRouletteLaunched && buzzRoulette.isAvailable) {
                    rouletteAvailabilityListener.onAvailable()
                } else {
                    rouletteAvailabilityListener.onNotAvailable()
                }
            }, { rouletteAvailabilityListener.onNotAvailable() })
        disposables.add(disposable)
    }

    override fun setRouletteNotificationStatus(context: Context, notificationStatus: Boolean, rouletteNotificationStatusListener: RouletteNotificationStatusListener) {
        buzzRoulette.setNotificationStatus(context, notificationStatus, rouletteNotificationStatusListener)
    }

    override fun getRouletteNotificationStatus(): Boolean {
        return buzzRoulette.notificationStatus
    }

    override fun setRouletteNotificationAction(rouletteNotificationAction: RouletteNotificationAction?) {
        buzzRoulette.setNotificationAction(rouletteNotificationAction)
    }

    override fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        buzzRoulette.setNotificationServiceConfig(rouletteNotificationServiceConfig)
    }

    override fun getAvailableRouletteTicketCount(rouletteAvailableTicketCountListener: RouletteAvailableTicketCountListener) {
        val disposable =
            getBuzzRouletteNotificationCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count ->
                        rouletteAvailableTicketCountListener.onCountFetched(count)
                    },
                    { rouletteAvailableTicketCountListener.onCountFetched(0) }
                )
        disposables.add(disposable)
    }

    /**
     * Typed as SingleSource so it can be returned directly from a flatMap lambda.
     */
    fun buzzRouletteLaunch(context: Context): SingleSource<Boolean> = buzzRoulette.launch(context)

    fun getBuzzRouletteNotificationCount(): Single<Int> = buzzRoulette.getNotificationCount()

    fun getExternalProfile(unitId: String): Single<ExternalProfile> {
        return getExternalProfileUseCase.execute(unitId)
    }

    fun initBuzzRoulette() {
        buzzRoulette.init(context.applicationContext as Application, appId)
        // The current user profile is passed at registration; the receiver below reads the profile
        // again when the broadcast arrives.
        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val userProfile: UserProfile = BuzzAdBenefitBase.getInstance().core.userProfile
                userProfile.let {
                    // isEmpty is true for both null and empty IDs, so a profile without a user ID
                    // is skipped.
                    if (!TextUtils.isEmpty(it.userId)) {
                        // Uses the feedConfig field's value at receive time, not at registration.
                        setProfileIfUnset(it.adId, feedConfig)
                    }
                }
            }
        }, BuzzAdBenefitBase.getInstance().core.userProfile)
    }

    fun isFeedRouletteEnabled(): Single<Boolean> {
        return buzzAdBenefitRemoteConfigService.isFeedRouletteEnabled()
    }

    fun rouletteLaunch(context: Context): Single<Boolean> {
        return isFeedRouletteEnabled()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The flag is written before launch so the launch sees the current remote setting.
                setBuzzRouletteZenvitecEnabled(it)
                buzzRouletteLaunch(context)
            }
            .doOnError {
                BuzzLog.e(TAG, "Fail to get isFeedRouletteEnabled: $it")
            }
    }

    fun setBuzzRouletteZenvitecEnabled(gameEnabled: Boolean) {
        buzzRoulette.isZenvitecEnabled = gameEnabled
    }

    fun setBuzzRouletteProfile(externalProfile: ExternalProfile, adId: String) {
        buzzRoulette.setProfile(externalProfile, adId)
    }

    /**
     * Runs three steps in order (profile fetch, flag lookup, launch); an error at any step skips
     * the rest and propagates.
     */
    fun setRouletteProfileUserAndLaunch(context: Context, profile: UserProfile, unitId: String): Single<Boolean> {
        return getExternalProfile(unitId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { externalProfile ->
                setBuzzRouletteProfile(externalProfile, profile.adId)
                isFeedRouletteEnabled()
            }
            .flatMap {
                setBuzzRouletteZenvitecEnabled(it)
                buzzRouletteLaunch(context)
            }
            .doOnError {
                BuzzLog.e(TAG, "Fail to setRouletteProfileUserAndLaunch: $it")
            }
    }

    // Fetches and applies the external profile only when no profile has been set yet.
    private fun setProfileIfUnset(adId: String?, feedConfig: FeedConfig?) {
        // A null adId leaves the profile unset and starts no fetch.
        adId ?: return

        // A set profile is never replaced here; a null feedConfig also skips the fetch.
        if (!buzzRoulette.isProfileSet) {
            feedConfig?.let {
                val disposable = getExternalProfileUseCase.execute(it.unitId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ externalProfile ->
                        setBuzzRouletteProfile(externalProfile, adId)
                    }, { error -> BuzzLog.e(TAG, "Fail to get externalProfile: $error") })
                disposables.add(disposable)
            }
        }
    }

}
