/*
 * Loads an interstitial ad through the ad SDK and shows it as soon as it arrives, reporting
 * progress through nullable callback properties the owner assigns. loadAd builds a loader on the
 * Activity context and routes the SDK listener events to those callbacks. It applies the store URL
 * and app key from the service data, then requests the ad. The caller's callback string is handed
 * back on failure and close. Pause, resume and destroy are forwarded to the loader, and onDestroy
 * also clears the context and all callbacks.
 */
package com.zenrovel.pointhome.advertise.controller

import android.app.Activity
import android.content.Context
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.InterstitialAdType
import com.zenrovel.adcash.loader.InterstitialAdLoader
import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData

/**
 * Context is a nullable var because onDestroy clears it, and loadAd accepts it only when it is an
 * Activity.
 */
internal class InterstitialADController(var context: Context?) {

    private var interstitialLoader: InterstitialAdLoader? = null

    var onAdLoaded: ((String) -> Unit)? = null
    var onAdClicked: (() -> Unit)? = null
    var onAdFailed: ((String) -> Unit)? = null
    var onAdOpened: (() -> Unit)? = null
    var onAdClosed: ((Boolean, String) -> Unit)? = null

    /**
     * Each call creates a new loader in interstitialLoader, and callback is passed unchanged to
     * onAdFailed and onAdClosed.
     */
    internal fun loadAd(sectionID: ADLoadEntity, serviceData: PointHomeServiceData, callback: String) {
        LogTracer.d {
            "[InterstitialADView] loadAd() called with placementID=${sectionID.placementID}"
        }
        try {
            // Activity context 추출
            val activity = context as? Activity
                ?: run {
                    LogTracer.e { "[InterstitialADView] loadAd() failed: context is null or not an Activity" }
                    onAdFailed?.invoke(callback)
                    return
                }

            // InterstitialLoader 생성
            interstitialLoader = InterstitialAdLoader(
                activity,
                sectionID.placementID,
                object : InterstitialAdLoader.InterstitialListener {
                    override fun onClicked() {
                        LogTracer.i { "[InterstitialADView] AdCashCallback -> onClicked()" }
                        onAdClicked?.invoke()
                    }

                    override fun onClosed(isCompleted: Boolean) {
                        LogTracer.i { "[InterstitialADView] AdCashCallback -> onClosed()" }
                        onAdClosed?.invoke(isCompleted, callback)
                    }

                    override fun onFailed(error: AdError) {
                        LogTracer.e { "[InterstitialADView] AdCashCallback -> onFailed($error)" }
                        onAdFailed?.invoke(callback)
                    }

                    override fun onLoaded(executor: InterstitialAdLoader.InterstitialExecutor, adType: InterstitialAdType) {
                        LogTracer.i { "[InterstitialADView] AdCashCallback -> onSuccess()" }
                        // The ad is shown right away on load, so no loaded state is kept for a
                        // later show call.
                        executor.show()
                    }

                    override fun onOpened() {
                        LogTracer.i { "[InterstitialADView] AdCashCallback -> onOpened()" }
                        onAdOpened?.invoke()
                    }
                }
            )

            // App 설정 적용
            serviceData.appSettingData?.app?.let { app ->
                app.storeUrl?.let { url ->
                    interstitialLoader?.externalStoreUrl(url)
                    LogTracer.d { "[InterstitialADView] externalStoreUrl set: $url" }
                }
            }

            // AppKey 설정
            interstitialLoader?.setAppKeySetting(
                AppKeySetting(
                    serviceData.appID,
                    serviceData.appSecret,
                    true
                )
            )

            // 광고 로드
            interstitialLoader?.requestAd()
            LogTracer.d { "[InterstitialADView] requestAd() called" }

        } catch (e: Exception) {
            LogTracer.e { "[InterstitialADView] loadAd() Exception: ${e.message}" }
            onAdFailed?.invoke(callback)
        }
    }


    /**
     * Once this runs, a later loadAd fails the Activity check, and because onAdFailed is now null,
     * nothing is reported.
     */
    internal fun onDestroy() {
        LogTracer.d { "[InterstitialADView] release() called" }
        interstitialLoader?.onDestroy()
        interstitialLoader = null

        context = null
        onAdLoaded = null
        onAdClicked = null
        onAdFailed = null
        onAdOpened = null
        onAdClosed = null
    }

    /**
     * Does nothing if no loader has been created or it was already destroyed.
     */
    internal fun onPause() {
        LogTracer.d { "[InterstitialADView] onPause() called" }
        interstitialLoader?.onPause()
    }

    internal fun onResume() {
        LogTracer.d { "[InterstitialADView] onResume() called" }
        interstitialLoader?.onResume()
    }

    companion object {
        private const val TAG = "[InterstitialADView]"
    }

}
