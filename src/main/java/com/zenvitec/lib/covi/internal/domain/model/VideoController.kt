package com.zenvitec.lib.covi.internal.domain.model

/**
 * Controls a video ad's player.
 */
interface VideoController {
    /**
     * Shows the video as already played to the end.
     */
    fun setPlayEnded()
}
