package kr.veltefen.naswallkit.obfuscated

/**
 * The SDK configuration that NasWallClient loads from the NAS server: where the API lives, the
 * keys sent with each request, the paths of each endpoint, the offer wall colours and the page's
 * JavaScript functions for back, show and hide.
 */
data class AdConfig(
    val scheme: String,
    val host: String,
    val port: Int,
    val appKey: String,
    val apiKey: String,
    val key: String,
    val foregroundColor: String,
    val backgroundColor: String,
    val endpoints: Endpoints,
    val server: Server,
    val initPath: ApiInitPathInfo,
    val entryFunction: String,
    val showFunction: String,
    val hideFunction: String,
) {
    data class Endpoints(
        val adJoin: String,
        val adClick: String,
        val coinPoint: String,
        val adDescription: String,
        val itemList: String,
        val offerWall: String,
        val secondaryOfferWall: String,
        val point: String,
        val wonPoint: String,
    )

    data class Server(val wallPath: String)
}
