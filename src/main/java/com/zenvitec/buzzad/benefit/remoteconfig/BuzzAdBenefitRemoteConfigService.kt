/*
 * Wraps remote config reads in RxJava Completable and Single sources so that Rx callers can use
 * them. When subscribed, each source launches its own coroutine on the IO dispatcher. It reads
 * through the RemoteConfigs held by the BuzzAdBenefitBase singleton, then completes or emits the
 * value. The two theme methods write what they fetch into BuzzBenefitColorTheme and
 * BuzzThemeInternal.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.annotation.SuppressLint
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.BuzzThemeInternal
import com.zenvitec.buzzresource.BuzzBenefitColorTheme
import com.zenvitec.buzzresource.BuzzBenefitThemeMode
import com.zenvitec.config.RemoteConfigs
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class BuzzAdBenefitRemoteConfigService @Inject constructor() {
    /**
     * Looked up through the singleton on every access rather than stored in this service.
     */
    internal val remoteConfigs: RemoteConfigs
        get() = BuzzAdBenefitBase.getInstance().remoteConfigs

    fun fetchBuzzBenefitWebThemeColor(): Completable {
        return Completable.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                // The theme JSON is stored before the primary color is read back from
                // BuzzBenefitColorTheme for BuzzThemeInternal.
                BuzzBenefitColorTheme.setThemeColors(remoteConfigs.getBuzzBenefitWebThemeJsonString())
                BuzzThemeInternal.setPrimaryColor(
                    BuzzBenefitColorTheme.getPrimaryColor(
                        BuzzAdBenefitBase
                            .getInstance()
                            .core
                            .applicationContext,
                    ),
                )
                emitter.onComplete()
            }
        }
    }

    fun fetchBuzzBenefitWebThemeMode(): Completable {
        return Completable.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                BuzzBenefitColorTheme.setThemeMode(
                    when (remoteConfigs.getBuzzBenefitWebThemeMode()) {
                        WEB_DARK_MODE -> BuzzBenefitThemeMode.DARK
                        WEB_LIGHT_MODE -> BuzzBenefitThemeMode.LIGHT
                        WEB_SYSTEM_MODE -> BuzzBenefitThemeMode.SYSTEM
                        else -> BuzzBenefitThemeMode.SYSTEM
                    },
                )
                emitter.onComplete()
            }
        }
    }

    fun fetchRemoteConfigs(): Completable =
        Completable.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                // Each subscription creates a new scope that is not tied to the emitter, so
                // disposing the Completable does not cancel the fetch.
                remoteConfigs.fetchConfigsIfOutdated(true)
                emitter.onComplete()
            }
        }

    fun getBannerAppKeyToSecret(): Single<Pair<String, String>> =
        Single.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                val appKey = remoteConfigs.getBuzzBannerAppKey()
                val secret = remoteConfigs.getBuzzBannerSecret()
                // The two reads run one after the other and are emitted together as (appKey,
                // secret).
                emitter.onSuccess(appKey to secret)
            }
        }

    fun isFeedRouletteEnabled(): Single<Boolean> =
        Single.create { emitter ->
            CoroutineScope(Dispatchers.IO).launch {
                emitter.onSuccess(remoteConfigs.isFeedRouletteEnabled())
            }
        }

    /**
     * Runs in the caller's coroutine and dispatcher, with no Rx wrapper or IO switch.
     */
    suspend fun isOptInPopEnabled(): Boolean{
        return remoteConfigs.isOptInPopEnabled()
    }

    companion object {
        // Theme mode values returned by the remote config
        private const val WEB_DARK_MODE = "dark"
        private const val WEB_LIGHT_MODE = "light"
        private const val WEB_SYSTEM_MODE = "system"
    }
}
