/*
 * Builds a Covi player view for a VAST ad that an earlier loadAd stored under the same video ad
 * key, and pairs it with a controller for that view. The view gets the ad and the play type. The
 * controller gets the auto-play setting, the event listener and the Wi-Fi checker. Nothing is
 * built until the returned Single is subscribed.
 */
package com.zenvitec.lib.covi.internal.covi.service

import android.content.Context
import com.zenvitec.lib.covi.internal.covi.model.CoviVideoController
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import javax.inject.Inject
import kr.co.dorlaro.coviad.view.CoviAdPlayerView
import io.reactivex.Single

internal class CoviVideoViewService @Inject constructor(
        private val adRepository: VastAdRepository
) : VideoViewService<Context, CoviAdPlayerView> {

    companion object {
        private const val TAG = "CoviVideoAdServiceImpl"
    }

    internal val mapper: Mapper = Mapper()

    override fun loadView(loadVideoViewParams: LoadVideoViewParams<Context>): Single<Pair<VideoController, CoviAdPlayerView>> {
        // With the in-memory repository, a key that loadAd never saved makes this Single fail with
        // IllegalStateException.
        return adRepository.load(loadVideoViewParams.videoAdKey)
                .map {
                    val view = CoviAdPlayerView(loadVideoViewParams.context).apply {
                        setVastAd(it)
                        setPlaytype(mapper.map(loadVideoViewParams.autoPlay))
                        q0(false)
                        p0(false)
                    }
                    // The controller and the returned view hold the same instance, so the
                    // controller acts on the view the caller displays.
                    Pair(
                            CoviVideoController(
                                    view,
                                    loadVideoViewParams.autoPlay,
                                    loadVideoViewParams.eventListener,
                                    loadVideoViewParams.wifiStateChecker
                            ),
                            view
                    )
                }
    }

}
