/*
 * Decides whether and what to show as an overlay on a native ad. It fetches priority content from
 * the server and remembers when the overlay was last closed. One shared instance is built through
 * getInstance. Its init injects dependencies, builds the repository, starts an asynchronous config
 * fetch and resets the stored close time to zero. The revenue-type and closed-interval checks only
 * read the config and stored values. Loading content goes through a mutex-guarded deferred that
 * stays cached until the overlay is closed or a request fails.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeOverlayRepositoryImpl
import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.airbnb.lottie.LottieCompositionFactory
import java.net.SocketException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NativeOverlayService private constructor(
    private val nativeType: NativeType,
    private val nativeUnitId: String,
) {

    @Inject
    internal lateinit var dataStore: DataStore

    @Inject
    internal lateinit var overlayConfigProvider: OverlayConfigProvider

    @Inject
    internal lateinit var requestPriorityContentUseCase: RequestPriorityContentUseCase


    /**
     * Serialises the cache check, the server request and cache clearing, so concurrent callers
     * never start two requests at once; the lock stays held for the whole network call, so waiting
     * callers then see the completed deferred.
     */
    private val mutex = Mutex()

    /**
     * Starts as the default config and is replaced as a whole once fetchRemoteConfig finishes, so
     * checks made before that use the defaults.
     */
    private var overlayConfig: OverlayConfig = OverlayConfig()

    /**
     * 요청이 실행 (1) 중이거나 (2) 완료됨 (return null, return local content)
     */
    private var cachedContent: CompletableDeferred<NativeOverlayContent?>? = null


    private val remoteConfig : RemoteConfigRepository
    private val repository : NativeOverlayRepository

    /**
     * Injection must run first because the repository is built from the injected dataStore and
     * fetchRemoteConfig reads the injected provider; without it the lateinit fields would throw.
     */
    init {
        injectComponent(nativeUnitId)
        remoteConfig = NativeRemoteConfig()
        repository = NativeOverlayRepositoryImpl(dataStore)
        fetchRemoteConfig()
        CoroutineScope(Dispatchers.Main).launch {
            // Clears the stored close time for every new instance, so once this write lands the
            // next isClosedOverlayIntervalPassed call returns true; the write runs in its own
            // coroutine rather than inside init.
            repository.saveLastClosedTimestamp(0L)
        }
    }

    private fun injectComponent(nativeUnitId: String) {
        // Throws if no component provider is registered under this key, so the SDK entry point
        // must have been set up before the first getInstance call.
        val provider =
            Injection.providerMap["BuzzAdBenefit"] as NativeComponentProvider?
                ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
        provider.getNativeComponent(nativeUnitId).inject(this)
    }

    private fun fetchRemoteConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            overlayConfig = overlayConfigProvider.getOverlayConfig()
            BuzzLog.d(OVERLAY_TAG, "[Overlay] fetchRemoteConfig: $this")
        }
    }

    private fun getDisplayInterval(): Int {
        return overlayConfig.displayIntervalSec
    }

    /**
     * Returns true when there is no next ad or it has no revenue type; otherwise returns false
     * only if that revenue type is in the config's off list.
     */
    fun canShowOverlayRevenueType(nextAd: NativeAd?): Boolean {
        BuzzLog.d(
            OVERLAY_TAG, "[Overlay] canShowOverlayRevenueType\n" +
                "\tnextAd title: ${nextAd?.title}\n" +
                "\tnextAd revenueType: ${nextAd?.revenueType}\n" +
                "\tnativeOverlayOffRevenueTypes: ${overlayConfig.offRevenueTypes}\n"
        )
        return if (nextAd == null || nextAd.revenueType == null) {
            true
        } else {
            !overlayConfig.offRevenueTypes.contains(nextAd.revenueType)
        }
    }

    /**
     * 메모리 캐시에 [NativeOverlayContent]이 존재한다면 사용합니다. 없다면 PC API에 요청합니다.
     * PC API 5xx, NetworkError시 local default [NativeOverlayContent]을 사용합니다
     */
    suspend fun getNativeOverlayContent(
        cacheOnly: Boolean = false,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): NativeOverlayContent? =
        withContext(ioDispatcher) {
            mutex.withLock {
                // A cached deferred is returned even when cacheOnly is true or server requests are
                // disabled, because this check comes before both.
                cachedContent?.let {
                    BuzzLog.d(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. return cached content: $it")
                    return@withContext it.await()
                }
                // canRequestToServer lives in the companion object, so after one client error
                // every later uncached call returns null for the rest of the process.
                if (!canRequestToServer) {
                    BuzzLog.e(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. Client state is invalid. Don't request to server.")
                    return@withContext null
                }
                if (cacheOnly) {
                    BuzzLog.d(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. return null because getCacheOnly=true")
                    return@withContext null
                }
                BuzzLog.d(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. request new content")
                // request new content from PC API
                val newCached = CompletableDeferred<NativeOverlayContent?>().also { cachedContent = it }
                try {
                    // request to API
                    val content = requestPriorityContentUseCase.requestPriorityContent(
                        overlayConfig.entryId,
                        null,
                        repository.loadLastPriorityContentCursor(),
                        repository.loadLastClickEvent(),
                    ).await().let { response ->
                        repository.saveLastPriorityContentCursor(response.cursor)
                        // Starts loading the animation from the image URL, using the URL as its
                        // cache key, without waiting for it to finish.
                        NativeOverlayContent.fromPriorityContentResponse(response).also {
                            LottieCompositionFactory.fromUrl(
                                BuzzAdBenefitBase.getInstance().core.applicationContext,
                                it.imageUrl,
                                it.imageUrl,
                            ) // 미리 로드만 하고 .await() 하지 않음.
                        }
                    }
                    BuzzLog.d(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. request SUCCESS: $content")
                    // return returned value (add to cached object)
                    newCached.complete(content)
                    return@withContext content
                } catch (e: Exception) {
                    // Completes the deferred so nothing holding it waits forever, then drops it so
                    // the next call retries the server instead of reusing the default.
                    newCached.complete(NativeOverlayContent.getLocalDefault())
                    cachedContent = null
                    // Server errors and socket failures both return the local default content,
                    // which is not kept in the cache.
                    if (e is ApiException && e.errorType == ApiException.ErrorType.SERVER_ERROR || e is SocketException) {
                        // 500 or network error -> return local content default
                        BuzzLog.e(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. 500 or Socket Error -> return local default. $e")
                        return@withContext NativeOverlayContent.getLocalDefault()
                    } else if (e is ApiException && e.errorType == ApiException.ErrorType.CLIENT_ERROR) {
                        // 400 error -> return null & don't request to server
                        BuzzLog.e(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. 400 Error -> return null & canRequestToServer=false. $e")
                        // Only a client error disables further requests; unknown exceptions also
                        // return null but leave requests enabled.
                        canRequestToServer = false
                        return@withContext null
                    } else {
                        // unknown Error -> return null
                        BuzzLog.e(OVERLAY_TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. Unknown Error: $e")
                        return@withContext null
                    }
                }
            }
        }

    /**
     * Reads whichever config is loaded at that moment, which is the default until the remote fetch
     * completes.
     */
    val nativeOverlayRemoteConfigEnabled: Boolean
        get() = overlayConfig.isEnabled

    /**
     * Example: with a 60 second interval and a close at 1_000_000 ms, a check at 1_030_000 leaves
     * 30_000 ms and returns false, while a check at 1_060_000 leaves 0 and returns true.
     */
    fun isClosedOverlayIntervalPassed(currentTimestamp: Long): Boolean {
        val lastClosedTimestamp = repository.loadLastClosedTimestamp()
        if (lastClosedTimestamp == 0L) {
            // 마지막 Closed Timestamp 가 없을 때, 즉 Native Overlay 를 처음 보여줄 때는 항상 보여주도록 함
            return true
        }
        if (lastClosedTimestamp > currentTimestamp) {
            // 시스템 시간이 바뀌었을 때는, 현재 시간을 마지막 Closed Timestamp 로 저장하고 즉 다시 interval 없이 보여주도록 함
            repository.saveLastClosedTimestamp(currentTimestamp)
            return true
        }
        val intervalMills = getDisplayInterval() * 1000L
        val mills = currentTimestamp - lastClosedTimestamp
        val remainMills = intervalMills - mills
        if (remainMills > 0L) {
            BuzzLog.d(
                OVERLAY_TAG,
                "[Overlay] Closed interval NOT passed\n" +
                    ">>> 다시 보이기 까지 남은 시간: ${remainMills / 1000} / ${intervalMills / 1000} 초 <<<"
            )
            return false
        } else {
            return true
        }
    }

    // event tracking
    fun onOverlayClicked(nativeOverlayContent: NativeOverlayContent?) {
        // The saved click event is sent along with the next content request.
        repository.saveLastClickEvent(PriorityContentClickEvent.NATIVE_OVERLAY_CLICK)
        trackOverlayEvent(
            eventType = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_CLICK,
            nativeType = nativeType,
            nativeOverlayContent = nativeOverlayContent,
        )
    }

    /**
     * Records the close time and the given click event, then drops cached content so that the next
     * load asks the server again.
     */
    fun onOverlayClosed(
        closedTimeStamp: Long,
        lastClickEvent: PriorityContentClickEvent,
    ) {
        repository.saveLastClosedTimestamp(closedTimeStamp)
        repository.saveLastClickEvent(lastClickEvent)
        clearContentCache()
    }

    fun onOverlayShown(nativeOverlayContent: NativeOverlayContent?) {
        trackOverlayEvent(
            eventType = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
            nativeType = nativeType,
            nativeOverlayContent = nativeOverlayContent,
        )
    }

    private fun clearContentCache() {
        // Runs in a launched coroutine because this method does not suspend, so a load started
        // right after closing can still receive the old cached content.
        GlobalScope.launch {
            mutex.withLock {
                BuzzLog.d(OVERLAY_TAG, "[Overlay] NativeOverlayService clearNativeOverlayContentCache")
                cachedContent = null
            }
        }
    }

    private fun trackOverlayEvent(
        eventType: NativeEventTracker.EventType,
        nativeType: NativeType,
        nativeOverlayContent: NativeOverlayContent?,
    ) {
        // The content type value is null when no content is passed.
        val extras = mutableMapOf<String, String?>().apply {
            put(NativeEventTracker.EventAttributeKey.OVERLAY_CONTENT_TYPE.toString(), nativeOverlayContent?.contentType)
            put(NativeEventTracker.EventAttributeKey.NATIVE_TYPE.toString(), nativeType.key)
        }
        NativeEventTracker.trackEvent(
            nativeUnitId,
            eventType,
            NativeEventTracker.EventName.FEED_ENTRY,
            extras,
        )
    }

    companion object {
        private const val OVERLAY_TAG = "NativeOverlayService"

        /**
         * Shared across the process and never set back to true anywhere in this class.
         */
        private var canRequestToServer = true


        private var instance: NativeOverlayService? = null

        /**
         * Only the first valid call creates the instance; later calls return that instance even
         * with a different nativeType or nativeUnitId. A null or empty unit id, or the id "0",
         * returns null without creating anything.
         */
        fun getInstance(
            nativeType: NativeType,
            nativeUnitId: String?,
            feedUnitId: String?,
        ): NativeOverlayService? {
            if (nativeUnitId.isNullOrEmpty() || nativeUnitId == "0") {
                BuzzLog.e(OVERLAY_TAG, "UnitId is invalid. nativeUnitId: $nativeUnitId")
                return null
            }
            if (instance == null) {
                instance = NativeOverlayService(nativeType, nativeUnitId)
            }
            return instance!!
        }
    }
}
