package com.zenvitec.lib.covi.internal.domain.model

/**
 * A loaded video ad's media file.
 */
data class VideoAd(
    val videoUrl: String,
    val durationMs: Long,
    val videoWidth: Int,
    val videoHeight: Int,
)
