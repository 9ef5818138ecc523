package co.vellezo.offerwall.data

/**
 * The server's answer to a participation: where to land, the click to complete and, for a
 * delayed click, the delay in seconds.
 */
data class Participate(
    val landingUrl: String = "",
    val clickKey: String = "",
    val completeDelayTime: Long? = null,
)
