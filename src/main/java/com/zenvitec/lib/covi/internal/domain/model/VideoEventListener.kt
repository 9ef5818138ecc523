package com.zenvitec.lib.covi.internal.domain.model

/**
 * Told when a video ad's player starts and stops playing.
 */
interface VideoEventListener {
    fun onVideoStarted()

    fun onVideoStopped()
}
