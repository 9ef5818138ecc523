/*
 * Hands out preloaded native ads to screen slots identified by integer keys. loadAds must run
 * before anything else: it resets all state, queues the first batch and, when auto-refresh is on,
 * prefetches one spare ad. getNativeAd binds each new key to the next queued ad, and
 * refreshNativeAd swaps a key's ad for the spare.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.service

import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzbenefit.BuzzAdError
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class NativeAdServiceImpl(
    private val nativeAdRepository: NativeAdRepository,
    private val nativeRemoteConfig: RemoteConfigRepository,
) : NativeAdService {

    /**
     * Spare ad that the next refresh hands out; it is null when auto-refresh is off or the spare
     * prefetch failed.
     */
    private var nextNativeAd: NativeAd? = null
    /**
     * Ads already bound to a key; a key keeps the same ad until it is refreshed or loadAds runs
     * again.
     */
    private val adCache: HashMap<Int, NativeAd> = hashMapOf()
    /**
     * Loaded ads not yet bound to any key, taken in arrival order.
     */
    private val adQueue: ArrayDeque<NativeAd> = ArrayDeque()

    internal fun dispose() {
        adQueue.clear()
        adCache.clear()
    }

    /**
     * Example: after 3 ads load, keys 10, 20 and 30 each take one from the queue, key 10 again
     * gets its cached ad, and a fourth key 40 fails with CLIENT_ERROR.
     */
    override fun getNativeAd(adKey: Int): Single<NativeAd> {
        if (adCache.containsKey(adKey)) {
            return Single.just(adCache[adKey])
        } else if (adCache.size == 0 && adQueue.size == 0) {
            BuzzLog.e(TAG, "광고를 최초 할당받기 전 화면에 연결할 수 없습니다.")
            return Single.error(BuzzAdError(BuzzAdError.Type.CLIENT_ERROR))
        } else if (adQueue.isEmpty()) {
            BuzzLog.e(TAG, "최초에 할당 받은 광고의 갯수보다 더 많은 갯수의 adKey를 사용할 수 없습니다.")
            return Single.error(BuzzAdError(BuzzAdError.Type.CLIENT_ERROR))
        }
        // Each new key consumes exactly one queued ad.
        adCache[adKey] = adQueue.removeFirst()
        return Single.just(adCache[adKey])
    }

    override fun loadAds(requestAdCount: Int): Single<Int> {
        // State is cleared before the request starts, so lookups during the load fail as if no ads
        // were assigned.
        adCache.clear()
        adQueue.clear()
        nextNativeAd = null
        return nativeRemoteConfig.isAutoRefreshEnabled()
            .flatMap { isAutoRefreshEnabled ->
                nativeAdRepository.loadNativeAds(requestAdCount, true)
                    .flatMap { ads ->
                        adQueue.addAll(ads)
                        if (isAutoRefreshEnabled) {
                            nativeAdRepository.loadNativeAds(1, false)
                                .map { cache ->
                                    nextNativeAd = cache.last()
                                    ads.size
                                }
                                .onErrorReturn {
                                    // 다음 광고 로드에 실패해도 받은 광고의 갯수를 반환한다.
                                    ads.size
                                }
                        } else {
                            nextNativeAd = null
                            Single.just(ads.size)
                        }
                    }
            }
    }

    override fun peekNextNativeAd(): NativeAd? {
        return nextNativeAd
    }

    /**
     * With a spare present, the key gets the old spare and the fresh ad becomes the new spare.
     * Without one, the key gets the fresh ad directly. An empty response makes first() throw,
     * which ends the Single with an error.
     */
    override fun refreshNativeAd(adKey: Int): Single<NativeAd> {
        return nativeAdRepository.loadNativeAds(1, false)
            .flatMap { nativeAds ->
                if (nextNativeAd != null) {
                    adCache[adKey] = nextNativeAd!!
                    nextNativeAd = nativeAds.first()
                } else {
                    adCache[adKey] = nativeAds.first()
                }
                return@flatMap Single.just(adCache[adKey])
            }
    }

    companion object {
        private const val TAG = "NativeAdServiceImpl"
    }
}
