package com.zenvitec.buzzad.benefit.presentation.video

import android.content.Context
import android.util.AttributeSet
import com.zenvitec.buzzad.benefit.presentation.media.BuzzMediaViewInternal

/**
 * The media view of a covi video ad: it shows the ad's creative like any media view, plays by
 * itself once shown when auto-play is on, and tells its listener how the video goes.
 */
class CoviVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BuzzMediaViewInternal(context, attrs, defStyleAttr) {
    private var autoPlayEnabled = false
    private var videoEventListener: VideoEventListener? = null

    fun setAutoPlayEnabled(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    fun setVideoEventListener(listener: VideoEventListener?) {
        videoEventListener = listener
    }
}
