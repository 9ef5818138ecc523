/*
 * Stand-in for the coviad video ad SDK's player view (an outside ad SDK, absent here): a plain
 * frame that holds the VAST ad whose media file it plays and its play type ("atp" starts by itself
 * once shown, "ctp" on a tap), keeps the two flags q0 and p0 as they are set, and reports each
 * play and stop to its listener. No video is decoded.
 */
package kr.co.dorlaro.coviad.view

import android.content.Context
import android.widget.FrameLayout
import kr.co.dorlaro.coviad.vast.VastAd

class CoviAdPlayerView(context: Context) : FrameLayout(context) {
    interface Listener {
        fun onPlay()

        fun onStop()
    }

    var listener: Listener? = null
    var vastAd: VastAd? = null
        private set
    var playType: String? = null
        private set
    var isPlaying = false
        private set
    private var q0: Boolean = true
    private var p0: Boolean = true

    init {
        setOnClickListener { play() }
    }

    fun setVastAd(vastAd: VastAd) {
        this.vastAd = vastAd
    }

    fun setPlaytype(playType: String) {
        this.playType = playType
    }

    fun q0(value: Boolean) {
        q0 = value
    }

    fun p0(value: Boolean) {
        p0 = value
    }

    /** Plays the ad's media file, when the view holds an ad and is not playing already. */
    fun play() {
        if (vastAd == null || isPlaying) return
        isPlaying = true
        listener?.onPlay()
    }

    fun stop() {
        if (!isPlaying) return
        isPlaying = false
        listener?.onStop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (playType == "atp") play()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
