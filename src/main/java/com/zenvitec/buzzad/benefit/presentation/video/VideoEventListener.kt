package com.zenvitec.buzzad.benefit.presentation.video

/** What a video ad's view tells its host while it plays. */
interface VideoEventListener {
    fun onVideoStarted()

    fun onVideoEnded()

    fun onResume()

    fun onPause()

    fun onReplay()

    fun onLanding()

    fun onError(videoErrorStatus: VideoErrorStatus, message: String?)
}
