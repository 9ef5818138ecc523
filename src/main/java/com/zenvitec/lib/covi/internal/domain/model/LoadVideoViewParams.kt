package com.zenvitec.lib.covi.internal.domain.model

/**
 * What a video ad's player is built with: the context it lives in, the key its loaded ad was kept
 * under, and when it starts playing.
 */
data class LoadVideoViewParams<Context>(
    val context: Context,
    val videoAdKey: String,
    val autoPlay: AutoPlay,
)
