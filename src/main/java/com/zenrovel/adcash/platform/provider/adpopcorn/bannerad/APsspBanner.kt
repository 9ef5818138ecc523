/*
 * Runs a waterfall over the banner placements passed to the constructor. They are queued in order,
 * and each poll takes one, builds a loader for its unit type and arms a timeout. The class is also
 * the loader's callback. A load stops the timeout and hands the view upward. A failure or timeout
 * destroys the current loader and polls the next property, and an empty queue reports the last
 * error. A blocked error clears the queue and ends the run. The queue, the current loader and one
 * main-thread timeout runnable are the shared state, and lifecycle calls go only to the current
 * loader.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn.bannerad

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.zenrovel.adcash.platform.provider.adpopcorn.APsspErrorUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspNetworkUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType
import com.zenrovel.adcash.platform.provider.adpopcorn.Settings
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader.APsspBannerHostNativeLoader
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader.APsspBannerLoader
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader.APsspBannerLoaderBase
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader.APsspBannerLoaderCallback
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader.APsspBannerNativeLoader
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.AdsviserAgeVerifier
import com.zenrovel.adcash.platform.provider.basement.AdsviserError
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBanner
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerCallback
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerProperty
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize

import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class APsspBanner(
    private val context: Context,
    private val placementAppKey: String,
    private val properties: List<AdsviserBannerProperty>,
    private val placementTimeout: Long,
    private val ageVerifier: AdsviserAgeVerifier,
    private val storeUrls: String,
    private val hostNativeView: ViewGroup? = null,
    private val nativeConfig: Map<NativeNetworkType, NativeConfig>? = null,
    private val callback: AdsviserBannerCallback
) : AdsviserBanner(), APsspBannerLoaderCallback {

    private val sourceName = "APsspBanner"

    /**
     * Consumed by poll and never refilled, so each property is tried at most once per instance;
     * after it drains, every later requestAD reports SSP_NO_AD at once.
     */
    private val loaderQueues: Queue<AdsviserBannerProperty> = LinkedList()
    /**
     * The only loader whose callbacks and lifecycle calls are acted on; it is set to null whenever
     * it fails, times out or is blocked.
     */
    private var currentLoader: APsspBannerLoaderBase? = null

    /**
     * Every entry point except onDestroy returns early once the context has been collected,
     * leaving the callback silent.
     */
    private val weakContext: WeakReference<Context>? = WeakReference(context)

    /**
     * Counted from the list as given, so it can exceed the queue length if fillLoaderQueue skipped
     * items because the context was already gone.
     */
    override val propertySize = properties.size

    init {
        properties.forEach {
            this.fillLoaderQueue(it)
        }
        Settings.printout.info(sourceName = sourceName) { "init::makeQueue { queueCount: ${loaderQueues.size}, queue: $loaderQueues }" }
    }

    /**
     * Appends the property only while the context is alive; DYNAMIC and fixed sizes go into the
     * same queue in list order.
     */
    private fun fillLoaderQueue(item: AdsviserBannerProperty) {
        val cWeakContext = weakContext ?: return
        cWeakContext.get() ?: return
        if (item.unitSize == AdsviserBannerUnitSize.DYNAMIC) {
            loaderQueues.add(item)
        } else {
            loaderQueues.add(item)
        }
    }

    /**
     * Returns null for an unmatched unit type, for NATIVE_HOST without both hostNativeView and
     * nativeConfig, or when the context is gone; poll then has no loader to start.
     */
    private fun loaderFactory(item: AdsviserBannerProperty): APsspBannerLoaderBase? {
        val cWeakContext = weakContext?.get() ?: return null
        var loader: APsspBannerLoaderBase? = null
        when (item.unitType) {
            AdsviserBannerUnit.BANNER -> {
                loader = APsspBannerLoader(
                    context = cWeakContext,
                    placementAppKey = placementAppKey,
                    placementID = item.placementId,
                    unitSize = item.unitSize,
                    mediationExtra = item.mediationExtra,
                    storeUrls = storeUrls,
                    callback = this
                )
            }
            AdsviserBannerUnit.NATIVE -> {
                loader = APsspBannerNativeLoader(
                    context = cWeakContext,
                    placementAppKey = placementAppKey,
                    placementID = item.placementId,
                    unitSize = item.unitSize,
                    callback = this
                )
            }
            AdsviserBannerUnit.NATIVE_HOST -> {
                if (hostNativeView != null && nativeConfig != null) {
                    loader = APsspBannerHostNativeLoader(
                        context = cWeakContext,
                        placementAppKey = placementAppKey,
                        placementId = item.placementId,
                        placementSize = item.unitSize,
                        hostNativeView = hostNativeView,
                        nativeConfig = nativeConfig,
                        callback = this
                    )
                }
            }
            else -> Unit
        }
        return loader
    }

    /**
     * lastError is only forwarded when the queue is empty, so the caller sees the last failure.
     * For example, with two properties failing with E1 then E2, the final poll(E2) finds nothing
     * and reports E2.
     */
    private fun poll(lastError: AdsviserError) {
        val cWeakContext = weakContext?.get() ?: return
        // Checked before polling, so an unverified request consumes no property and can be retried
        // after verification.
        if (!ageVerifier.isVerified) {
            callback.onNeedAgeVerification()
            return
        }
        val item = loaderQueues.poll()
        if (item != null) {
            Settings.printout.info(sourceName = sourceName) { "poll { queueCount: ${loaderQueues.size}, bannerSize: ${item.unitSize.name}, placementID: ${item.placementId} }" }
            // Armed before the loader is built, so even when loaderFactory returns null the
            // timeout later fires and moves on to the next property.
            this@APsspBanner.startTimeout()
            currentLoader = this@APsspBanner.loaderFactory(item = item)
            currentLoader?.requestLoad()
        } else {
            Settings.printout.info(sourceName = sourceName) { "poll { queue: empty }" }
            this@APsspBanner.stopTimeout()
            callback.onFailed(error = lastError)
        }
    }

    /**
     * Removing first keeps at most one timeout pending, so a new property never inherits the
     * previous one's remaining time.
     */
    private fun startTimeout() {
        runCatching {
            leakHandler.removeCallbacks(timeoutRunnable)
        }.onFailure { e ->
            Settings.printout.error(e, sourceName) { "startTimeout::leakHandler.removeCallbacks::exception" }
        }
        Settings.printout.info(sourceName = sourceName) { "startTimeout 'LeakHandler started($placementTimeout)'" }
        leakHandler.postDelayed(timeoutRunnable, placementTimeout)
    }

    private fun stopTimeout() {
        Settings.printout.info(sourceName = sourceName) { "stopTimeout 'LeakHandler removed'" }
        runCatching {
            leakHandler.removeCallbacks(timeoutRunnable)
        }.onFailure { e ->
            Settings.printout.error(e, sourceName) { "stopTimeout::leakHandler.removeCallbacks::exception" }
        }
    }

    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread; only
     * posted runnables are used, hence the empty handleMessage.
     */
    private val leakHandler = LeakHandler()

    /**
     * Destroys and clears the slow loader before polling, so poll can install the next loader in
     * its place.
     */
    private val timeoutRunnable = Runnable {
        Settings.printout.info(sourceName = sourceName) { "onTimeout { loader: ${currentLoader?.loaderName}, timeout: $placementTimeout }" }
        currentLoader?.onDestroy()
        currentLoader = null
        val cWeakContext = weakContext?.get() ?: return@Runnable
        poll(
            lastError = APsspErrorUnit.of(
                errorCode = AdErrorUnit.LOAD_TIMEOUT,
                errorNetwork = APsspNetworkUnit.UNKNOWN
            )
        )
    }

    override fun onResume() {
        val cWeakContext = weakContext?.get() ?: return
        runCatching {
            currentLoader?.onResume()
        }.onFailure { e ->
            Settings.printout.error(sourceName = sourceName) { "onResume::exception '$e'" }
        }
    }

    override fun onPause() {
        val cWeakContext = weakContext?.get() ?: return
        runCatching {
            currentLoader?.onPause()
        }.onFailure { e ->
            Settings.printout.error(sourceName = sourceName) { "onPause::exception '$e'" }
        }
    }

    /**
     * Cancels the timeout first so it cannot poll and start a new loader after destruction; the
     * queue itself is left as is.
     */
    override fun onDestroy() {
        this@APsspBanner.stopTimeout()
        runCatching {
            currentLoader?.onDestroy()
        }.onFailure { e ->
            Settings.printout.error(sourceName = sourceName) { "onDestroy::exception '$e'" }
        }
    }

    /**
     * SSP_NO_AD is what the caller receives if nothing is queued, for example with an empty
     * properties list.
     */
    override fun requestAD() {
        val cWeakContext = weakContext?.get() ?: return
        poll(
            lastError = APsspErrorUnit.of(
                errorCode = AdErrorUnit.SSP_NO_AD,
                errorNetwork = APsspNetworkUnit.UNKNOWN
            )
        )
    }

    /**
     * stopTimeout runs before the context check, so the pending timeout is cancelled even when the
     * context is gone.
     */
    override fun onFailed(error: AdsviserError) {
        Settings.printout.info(sourceName = sourceName) { "onFailed { loader: ${currentLoader?.loaderName}, error: $error }" }
        this@APsspBanner.stopTimeout()
        val cWeakContext = weakContext?.get() ?: return
        // A blocked error ends the waterfall: the remaining properties are dropped and BLOCKED is
        // reported whatever the original error code was.
        if (error.isBlocked) {
            currentLoader?.onDestroy()
            currentLoader = null
            loaderQueues.clear()
            callback.onFailed(
                APsspErrorUnit.of(
                    errorCode = AdErrorUnit.BLOCKED,
                    errorNetwork = APsspNetworkUnit.UNKNOWN
                )
            )
        } else {
            currentLoader?.onDestroy()
            currentLoader = null
            this@APsspBanner.poll(lastError = error)
        }
    }

    override fun onClicked() {
        Settings.printout.info(sourceName = sourceName) { "onClicked" }
        val cWeakContext = weakContext?.get() ?: return
        callback.onClicked()
    }

    /**
     * If no current loader exists when this arrives, it is treated as SSP_EXCEPTION and the next
     * property is polled. Otherwise the size reported upward comes from the loader, not from the
     * property.
     */
    override fun onLoaded(view: View, networkUnitName: String) {
        this@APsspBanner.stopTimeout()
        val cWeakContext = weakContext?.get() ?: return
        currentLoader?.let {
            Settings.printout.info(sourceName = sourceName) { "onLoaded { loader: ${it.loaderName}, network: $networkUnitName }" }
            callback.onLoaded(view, it.bannerUnitSize, networkUnitName)
        } ?: this@APsspBanner.poll(
            lastError = APsspErrorUnit.of(
                errorCode = AdErrorUnit.SSP_EXCEPTION,
                errorNetwork = APsspNetworkUnit.UNKNOWN
            )
        )
    }

    private class LeakHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // do nothing
        }
    }
}
