package com.zenvitec.lib.covi.internal.domain.model

/**
 * What a video ad's player is built with: the context it lives in, the key its loaded ad was kept
 * under, when it starts playing, who is told of its plays and stops, and whether the device is on
 * Wi-Fi (for ON_WIFI).
 */
data class LoadVideoViewParams<Context>(
    val context: Context,
    val videoAdKey: String,
    val autoPlay: AutoPlay,
    val eventListener: VideoEventListener,
    val wifiStateChecker: () -> Boolean,
)
