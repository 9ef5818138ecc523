/*
 * Front for a Roulette instance. Most methods forward directly to it, but launchRoulette runs a
 * chain: get a session token, push the external profile, apply the stored enabled flag, then
 * launch. If that chain fails anywhere, it runs once more with forceFetch, which forces a fresh
 * login and a fresh profile fetch. Errors are all plain Exceptions whose messages name the step
 * that failed.
 */
package com.zenvitec.buzzscreen.sdk.roulette

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zenvitec.buzzscreen.sdk.auth.AuthManager
import com.zenvitec.buzzscreen.sdk.config.ConfigPreferenceStore
import com.zenvitec.buzzscreen.sdk.externalprofile.domain.ExternalProfileUseCase
import com.zenvitec.buzzscreen.sdk.roulette.interactor.Roulette
import com.zenvitec.buzzscreen.sdk.roulette.view.RouletteStartListener
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

internal class RouletteManager @Inject constructor(
    private val buzzRoulette: Roulette,
    private val authManager: AuthManager,
    private val externalProfileUseCase: ExternalProfileUseCase,
    private val configPreferenceStore: ConfigPreferenceStore
) {
    fun initRoulette(application: Application, appId: String) {
        buzzRoulette.initialize(application, appId)
    }

    fun setRouletteNotificationServiceConfig(rouletteNotificationServiceConfig: RouletteNotificationServiceConfig) {
        buzzRoulette.setNotificationServiceConfig(rouletteNotificationServiceConfig)
    }

    fun launchRoulette(
        context: Context,
        appId: String,
        unitId: String,
        userId: String,
        adId: String
    ): Completable {
        // Checked before any auth or network step, so a roulette that is not integrated fails at
        // once and is not retried.
        if (!buzzRoulette.isIntegrated()) {
            return Completable.error(Exception("BuzzRoulette is NOT integrated."))
        }

        // The first attempt reuses the cached token and profile. Any error in it, including a
        // false flag or a false launch result, starts a second attempt with forceFetch = true. An
        // error from the second attempt reaches the subscriber.
        return launchRouletteFlow(context, appId, unitId, userId, adId, forceFetch = false)
            .onErrorResumeNext {
                launchRouletteFlow(context, appId, unitId, userId, adId, forceFetch = true)
            }
    }

    fun startRoulette(activity: Activity, listener: RouletteStartListener?) {
        buzzRoulette.start(activity, listener)
    }

    /**
     * Errors instead of asking the roulette when isAvailable() is false.
     */
    fun getNotificationCount(): Single<Int> {
        if (buzzRoulette.isAvailable()) {
            return buzzRoulette.getNotificationCount()
        }
        return Single.error(Exception("BuzzRoulette is NOT available."))
    }

    /**
     * applyZenvitecEnabled and launch are wrapped in defer, so they run only at subscription time
     * and only after the earlier steps succeed, not while the chain is being built.
     */
    private fun launchRouletteFlow(
        context: Context,
        appId: String,
        unitId: String,
        userId: String,
        adId: String,
        forceFetch: Boolean
    ): Completable {
        // The steps run in order: token, profile, Zenvitec flag, then launch. A failure skips every
        // later step.
        return requestAuthToken(appId, userId, forceFetch)
            .flatMapCompletable { authToken ->
                setExternalProfile(authToken, unitId, adId, forceFetch)
            }
            .andThen(
                Completable.defer { applyZenvitecEnabled() }
            )
            .andThen(
                Single.defer { buzzRoulette.launch(context) }
            )
            .flatMapCompletable { isZenrovelEnabled ->
                if (isZenrovelEnabled) {
                    // launch emits a Boolean: true completes the flow, and false becomes an error,
                    // which on the first attempt triggers the forced retry.
                    Completable.complete()
                } else {
                    Completable.error(Exception("Roulette enabled from Zenrovel is FALSE"))
                }
            }
    }

    /**
     * With forceFetch the session is always requested again. Otherwise a held token is reused and
     * login happens only when there is none.
     */
    private fun requestAuthToken(appId: String, userId: String, forceFetch: Boolean): Single<String> {
        return if (forceFetch) {
            authManager.requestSession(appId, userId)
        } else {
            val token = authManager.getAuthTokenOrNull()
            if (token != null) {
                Single.just(token)
            } else {
                authManager.requestSession(appId, userId)
            }
        }
    }

    private fun setExternalProfile(
        authToken: String,
        unitId: String,
        adId: String,
        forceFetch: Boolean
    ): Completable {
        // The profile is fetched only when forced or when the roulette reports none set yet.
        // Otherwise this step completes without a network call.
        return if (forceFetch || !buzzRoulette.isProfileSet()) {
            externalProfileUseCase.execute(authToken, unitId)
                .onErrorResumeNext { e: Throwable ->
                    Single.error(Exception("RouletteManager setExternalProfile onErrorResumeNext > ${e.message}"))
                }
                .flatMapCompletable { externalProfile ->
                    buzzRoulette.setProfile(externalProfile, adId)
                    // setProfile is called synchronously inside the fetch result, and the step
                    // then completes.
                    Completable.complete()
                }
        } else {
            Completable.complete()
        }
    }

    private fun applyZenvitecEnabled(): Completable {
        val isZenvitecEnabled = configPreferenceStore.isZenvitecRouletteEnabled()
        // The flag is passed to the roulette before the check, so the roulette also receives a
        // false value even though the chain then fails.
        buzzRoulette.setZenvitecEnabled(isZenvitecEnabled)
        return if (isZenvitecEnabled) {
            Completable.complete()
        } else {
            Completable.error(Exception("Roulette enabled from Zenvitec is FALSE"))
        }
    }
}
