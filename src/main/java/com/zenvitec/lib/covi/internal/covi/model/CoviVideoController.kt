package com.zenvitec.lib.covi.internal.covi.model

import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.model.VideoEventListener
import kr.co.dorlaro.coviad.view.CoviAdPlayerView

/**
 * Controls a covi player view: hands its plays and stops to the event listener, and makes an
 * ON_WIFI ad start by itself when the device is on Wi-Fi (the player was given "ctp" for it).
 */
internal class CoviVideoController(
    private val view: CoviAdPlayerView,
    autoPlay: AutoPlay,
    eventListener: VideoEventListener,
    wifiStateChecker: () -> Boolean,
) : VideoController {

    init {
        view.listener = object : CoviAdPlayerView.Listener {
            override fun onPlay() = eventListener.onVideoStarted()

            override fun onStop() = eventListener.onVideoStopped()
        }
        if (autoPlay == AutoPlay.ON_WIFI && wifiStateChecker()) {
            view.setPlaytype("atp")
        }
    }

    override fun setPlayEnded() {
        view.stop()
        view.setPlaytype("ctp")
    }
}
