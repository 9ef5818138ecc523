/*
 * Loads won point info. When not registered, loadWonPoint fetches config and calls
 * requestWonPoint. It fails with WEBVIEW_READY when the web view is ready, and otherwise answers
 * with a fixed NasWallPointInfo. requestWonPoint adds the key and a fixed owtid to the endpoint
 * URL.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.define.NasWallPointInfo
import org.json.JSONObject

internal object WonPointApi : ApiCall() {

    override fun parseData(jsonData: Any): NasWallPointInfo {
        // Throws ClassCastException for a reply that is not an object, and JSONException if money
        // or unit is missing.
        jsonData as JSONObject
        return NasWallPointInfo(
            jsonData.getInt("money"),
            jsonData.getString("unit")
        )
    }

    internal fun requestWonPoint(
        callback: ((NasWallError?) -> Unit)?,
        cacheOnly: Boolean,
        error: NasWallError?
    ) {
        val currentConfig = NasWallClient.config
        // The error passed from fetchConfig is reported before the config is checked.
        when {
            error != null -> setFail(callback, error)
            currentConfig == null -> setFail(callback, ErrorCode.NOT_INITIALIZED)
            else -> {
                val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.wonPoint))
                    .buildUpon()
                    .appendQueryParameter("key", currentConfig.apiKey)
                    // type id of PopupType.SDK_BUILT_IN_POPUP
                    .appendQueryParameter("owtid", 3.toString())
                    .build()
                    .toString()
                this.load(url, cacheOnly, false, callback)
            }
        }
    }

    fun loadWonPoint(cacheOnly: Boolean, callback: ((NasWallError?) -> Unit)?) {
        if (!NasWallConfig.isRegistered) {
            // cacheOnly is not forwarded on this path, so the request always uses false.
            NasWallClient.fetchConfig(false) {
                requestWonPoint(callback, false, it)
            }
            return
        }
        if (NasWallConfig.isWebViewReady) {
            setFail(callback, ErrorCode.WEBVIEW_READY)
            return
        }
        setSuccess(NasWallPointInfo(32034495, "원"), callback)
    }
}
