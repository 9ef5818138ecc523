package kr.co.dorlaro.coviad.vast

/**
 * A loaded VAST video ad: the media file its player plays.
 */
class VastAd(val mediaFile: MediaFile)

/**
 * A VAST ad's video file: where it is, how long it runs and its frame size.
 */
class MediaFile(
    val url: String,
    val durationMs: Long,
    val width: Int,
    val height: Int,
)
