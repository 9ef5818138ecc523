/*
 * Requests a video ad from the Covi SDK, caches the returned VAST ad under the caller's video ad
 * key, and returns a simpler VideoAd. loadAd chains three steps in order: the SDK callback, the
 * repository save and the Mapper conversion. The cached ad is therefore in place before any
 * subscriber sees the result, and CoviVideoViewService later reads it back by that same key. SDK
 * failures are logged and turned into domain exceptions by Mapper.
 */
package com.zenvitec.lib.covi.internal.covi.service

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import javax.inject.Inject
import io.reactivex.Single
import kr.co.dorlaro.coviad.AdError
import kr.co.dorlaro.coviad.CoviAdConfig
import kr.co.dorlaro.coviad.CoviAdLoader
import kr.co.dorlaro.coviad.vast.VastAd

internal class CoviVideoAdService @Inject constructor(
        private val adRepository: VastAdRepository
) : VideoAdService {

    companion object {
        private const val TAG = "CoviVideoAdServiceImpl"
    }

    internal val mapper: Mapper = Mapper()

    private val coviModeProd = "prod"
    private val coviModeDev = "dev"

    /**
     * The config is built as soon as loadAd is called, but the SDK request starts only when the
     * returned Single is subscribed. The mode is always prod here.
     */
    private fun loadAdFromSdk(loadVideoAdParams: LoadVideoAdParams): Single<VastAd> {
        val coviAdConfig = CoviAdConfig.Builder()
                .setMode(coviModeProd)
                .setPcode(loadVideoAdParams.pcode)
                .setCategory(loadVideoAdParams.category)
                .setPlayType(mapper.map(loadVideoAdParams.autoPlay))
                .setAge(loadVideoAdParams.age)
                .setGender(mapper.map(loadVideoAdParams.gender))
                .setAdId(loadVideoAdParams.adId)
                .build()

        return Single.create {
            // Each subscription creates a new loader and sends a new request.
            CoviAdLoader(coviAdConfig).loadAd(object : CoviAdLoader.AdLoadListener {
                override fun onLoadSuccess(vastAd: VastAd) {
                    it.onSuccess(vastAd)
                }

                override fun onLoadFailure(adError: AdError) {
                    logLoadError(adError)
                    it.onError(mapper.map(adError))
                }
            })
        }
    }

    internal fun logLoadError(adError: AdError) {
        BuzzLog.e(TAG, "${adError.code}: ${adError.message}")
    }

    override fun loadAd(loadVideoAdParams: LoadVideoAdParams): Single<VideoAd> {
        // The save must complete before mapping. If it fails, its error reaches the subscriber
        // instead of a VideoAd.
        return loadAdFromSdk(loadVideoAdParams)
                .flatMap { vastAd ->
                    adRepository.save(loadVideoAdParams.videoAdKey, vastAd).andThen(Single.just(vastAd))
                }
                .map { vastAd ->
                    mapper.map(vastAd)
                }
    }

}
