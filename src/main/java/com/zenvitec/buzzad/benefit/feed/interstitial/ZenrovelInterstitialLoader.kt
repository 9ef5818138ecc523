/*
 * Loads and shows a banner interstitial ad by trying placement IDs in order, and exposes suspend
 * load and open calls that both return an ActionResult. A three-value state (EMPTY, LOADING,
 * LOADED) and a shared CompletableDeferred let a load call made while another is running await
 * that run instead of starting a new one. loadAd turns the ad loader's listener callbacks into a
 * suspended Boolean, and showLoadedAd suspends until the close callback stored on the holder
 * fires. While opening, the window is made untouchable, and lifecycle callbacks clear that flag
 * and release the holder on destroy.
 */
package com.zenvitec.buzzad.benefit.feed.interstitial

import android.app.Activity
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.zenvitec.buzzad.benefit.feed.web.ActionResult
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdTypeWrapper
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject

internal class ZenrovelInterstitialLoader(
    private val activity: Activity,
    private val lifecycleScope: LifecycleCoroutineScope,
) {
    private var state = LoaderState(LoadState.EMPTY)
    /**
     * Each loadAd call overwrites this, so after a successful loop it holds the loader whose
     * placement loaded.
     */
    private var adHolder: AdLoaderHolder? = null
    /**
     * Result of the loop now running; callers arriving in LOADING await it rather than launching
     * another loop.
     */
    private var pendingJob: CompletableDeferred<Boolean>? = null
    /**
     * The coroutine running the placement loop, kept so onBackPressed can cancel it.
     */
    private var loadJob: Job? = null

    private enum class LoadState {
        EMPTY,
        LOADING,
        LOADED,
    }

    /**
     * The observer is registered only when the activity is a LifecycleOwner; otherwise nothing
     * releases the holder automatically.
     */
    init {
        (activity as? LifecycleOwner)?.let { owner ->
            owner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    // Pause, stop and resume all clear the untouchable flag so the window cannot
                    // be left ignoring touches after the ad screen comes and goes.
                    override fun onPause(owner: LifecycleOwner) {
                        clearWindowFlag()
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        clearWindowFlag()
                    }

                    override fun onResume(owner: LifecycleOwner) {
                        clearWindowFlag()
                    }

                    override fun onDestroy(owner: LifecycleOwner) {
                        release()
                        owner.lifecycle.removeObserver(this)
                    }
                },
            )
        }
    }

    /**
     * Destroys the held loader, drops the deferred reference and returns state to EMPTY; it does
     * not cancel loadJob.
     */
    private fun release() {
        adHolder?.destroy()
        adHolder = null
        pendingJob = null
        state.reset()
    }

    private fun clearWindowFlag() {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * 프리로딩을 함
     *
     * 1. orderList의 index 순서대로 배너 전면 광고 로딩을 시도함
     * 2. 개개인의 배너 전면 광고에 대한 로딩 시도 시, 1회에 한해서 로딩을 시도함
     */
    suspend fun loadZenrovelInterstitialAd(orderedPlacementIdList: List<String>): ActionResult {
        BuzzLog.d(TAG, "load - state : ${state.state}")
        // An empty list fails at once and leaves the state unchanged.
        if (orderedPlacementIdList.isEmpty()) {
            BuzzLog.d(TAG, "stop - orderedPlacementIdList is empty.")
            return ActionResult.Failure("orderedPlacementIdList is empty.")
        }
        val actionResult =
            when (state.state) {
                LoadState.EMPTY -> {
                    // Set before launching so that a concurrent caller takes the LOADING branch
                    // and joins this run.
                    state.setLoading()
                    val jobDeferred: CompletableDeferred<Boolean> = CompletableDeferred()
                    pendingJob = jobDeferred
                    // Runs in lifecycleScope, so the loop is cancelled with the lifecycle while
                    // this caller only awaits the deferred.
                    loadJob = this@ZenrovelInterstitialLoader.lifecycleScope.launch {
                        for (placementId in orderedPlacementIdList) {
                            val isLoaded = loadAd(placementId)
                            if (isLoaded) {
                                BuzzLog.d(TAG, "loaded")
                                // Example: with [a, b, c], a fails and b loads, so true completes
                                // the deferred and c is never requested.
                                jobDeferred.complete(true)
                                break
                            }
                        }
                        // Completing an already completed deferred has no effect, so this only
                        // matters when every placement failed.
                        jobDeferred.complete(false)
                    }
                    // If onBackPressed cancelled the deferred, await throws a
                    // CancellationException instead of returning.
                    if (jobDeferred.await()) {
                        BuzzLog.d(TAG, "deferred success")
                        ActionResult.Success("Load ad Success")
                    } else {
                        release()
                        ActionResult.Failure("All ads are failed.")
                    }
                }
                LoadState.LOADING -> {
                    // LOADING with no deferred happens after onBackPressed cleared it; resetting
                    // to EMPTY and retrying starts a fresh loop.
                    if (pendingJob == null) {
                        release()
                        return loadZenrovelInterstitialAd(orderedPlacementIdList)
                    }

                    // The joining caller gets the same outcome as the caller that started the
                    // loop.
                    if (pendingJob!!.await()) {
                        BuzzLog.d(TAG, "Success to load ad")
                        ActionResult.Success("Success to load ad")
                    } else {
                        BuzzLog.d(TAG, "Fail to load all ads")
                        ActionResult.Failure("Fail to load all ads")
                    }
                }
                LoadState.LOADED -> {
                    BuzzLog.d(TAG, "Already Loaded Ad. Fail to load new ad.")
                    ActionResult.Failure("Already Loaded Ad. Fail to load new ad.")
                }
            }

        // Success marks the ad LOADED so a later open can show it without loading again; Failure
        // releases everything.
        when (actionResult) {
            is ActionResult.Success -> state.loaded()
            is ActionResult.Failure -> release()
        }
        return actionResult
    }

    /**
     * Cancelling loadJob cancels a suspended loadAd, whose cancellation handler releases the
     * holder; state is not reset here, which is why the LOADING branch checks for a null deferred.
     */
    fun onBackPressed() {
        if (pendingJob?.isActive == true) {
            pendingJob?.cancel()
        }
        loadJob?.cancel()
        loadJob = null
        pendingJob = null
        clearWindowFlag()
    }

    suspend fun openZenrovelInterstitialAd(orderedPlacementIdList: List<String>): ActionResult {
        BuzzLog.d(TAG, "open - state : ${state.state}")
        // Touches are blocked for the whole load-and-show sequence; the finally block clears the
        // flag even on failure or cancellation.
        activity.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
        val actionResult =
            try {
                when (state.state) {
                    // Either loads from scratch or joins the running load, then shows whatever
                    // loader the holder kept.
                    LoadState.EMPTY, LoadState.LOADING -> {
                        val loadResult = loadZenrovelInterstitialAd(orderedPlacementIdList)
                        when (loadResult) {
                            is ActionResult.Success -> {
                                val loadedAdHolder = adHolder
                                if (loadedAdHolder != null) {
                                    showLoadedAd(loadedAdHolder)
                                } else {
                                    ActionResult.Failure("Fail to load all ads")
                                }
                            }
                            is ActionResult.Failure -> {
                                loadResult
                            }
                        }
                    }
                    LoadState.LOADED -> {
                        // LOADED without a holder resets to EMPTY and recurses, which then reloads
                        // through the EMPTY branch.
                        if (adHolder == null) {
                            release()
                            openZenrovelInterstitialAd(orderedPlacementIdList)
                        } else {
                            showLoadedAd(adHolder!!)
                        }
                    }
                }
            } finally {
                clearWindowFlag()
            }
        // The holder is destroyed after every open, so each open after this one loads again.
        release()
        return actionResult
    }

    private suspend fun loadAd(placementId: String): Boolean {
        // An empty ID counts as a failed placement and the loop moves on without a request.
        if (placementId.isEmpty()) {
            BuzzLog.w(TAG, "loadAd - placementId is empty.")
            return false
        }
        return suspendCancellableCoroutine { continuation ->
            val buzzBannerInterstitialListener =
                object : BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialListener {
                    override fun onLoaded(
                        executor: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper,
                        adType: BuzzBannerInterstitialAdTypeWrapper,
                    ) {
                        BuzzLog.d(TAG, "Load Success. executor=$executor, adType=$adType")
                        // onLoaded and onFailed both go through resumeSafely, so a second callback
                        // for the same request is ignored.
                        continuation.resumeSafely(true)
                    }

                    override fun onOpened() {
                        BuzzLog.d(TAG, "Ad Opened.")
                    }

                    override fun onClicked() {
                        BuzzLog.d(TAG, "Ad Clicked.")
                    }

                    // Invoking the stored callback resumes showLoadedAd with the completion flag
                    // before the holder is released.
                    override fun onClosed(completed: Boolean) {
                        BuzzLog.d(TAG, "Ad Closed. completed=$completed")
                        adHolder?.callback?.invoke(completed)
                        release()
                    }

                    override fun onFailed(error: AdError) {
                        BuzzLog.d(TAG, "Load Failed. placementId=$placementId, error=$error")
                        continuation.resumeSafely(false)
                    }
                }
            val buzzBannerInterstitialAdLoader =
                BuzzBannerInterstitialAdLoaderWrapper(
                    activity = activity,
                    placementId = placementId,
                    buzzBannerInterstitialListener = buzzBannerInterstitialListener,
                )
            // Stored before requestAd so that cancellation and onClosed can reach this loader.
            adHolder = AdLoaderHolder(wrapper = buzzBannerInterstitialAdLoader)

            continuation.invokeOnCancellation {
                release()
            }
            buzzBannerInterstitialAdLoader.requestAd()
        }
    }

    /**
     * Skips resuming when the continuation has already been resumed or cancelled, and logs any
     * exception thrown by resume.
     */
    private fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
        if (!isActive) {
            BuzzLog.w(TAG, "resumeSafely called but continuation is not active")
            return
        }

        try {
            resume(value)
        } catch (t: Throwable) {
            BuzzLog.e(TAG, "resume failed", t)
        }
    }

    /**
     * The callback is set before showAd so the close event can resume this call; the result is
     * Success carrying JSON such as {"isCompleted": true}.
     */
    private suspend fun showLoadedAd(loader: AdLoaderHolder): ActionResult {
        return suspendCancellableCoroutine { continuation ->
            loader.callback = { isCompleted ->
                BuzzLog.d(TAG, "Ad closed callback from SDK. completed=$isCompleted")
                val data =
                    JSONObject().apply {
                        put("isCompleted", isCompleted)
                    }
                continuation.resumeSafely(ActionResult.Success(data))
            }
            loader.wrapper.showAd()
        }
    }

    /**
     * The state can only change through loaded, setLoading and reset; only initState is a
     * constructor property.
     */
    private data class LoaderState(
        private val initState: LoadState,
    ) {
        private var _state: LoadState = initState
        val state: LoadState
            get() = _state

        fun loaded() {
            _state = LoadState.LOADED
        }

        fun setLoading() {
            _state = LoadState.LOADING
        }

        fun reset() {
            _state = LoadState.EMPTY
        }
    }

    private class AdLoaderHolder(
        val wrapper: BuzzBannerInterstitialAdLoaderWrapper,
        var callback: ((Boolean) -> Unit)? = null,
    ) {
        /**
         * The callback is dropped first, so a close event that arrives after destruction finds no
         * callback to invoke.
         */
        fun destroy() {
            callback = null
            wrapper.onDestroy()
        }
    }

    companion object {
        private const val TAG = "ZenrovelInterstitialLoader"
    }
}
