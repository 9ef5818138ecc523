/*
 * Loads coin point info. loadCoinPoint either fetches config first and then calls
 * requestCoinPoint, which builds a keyed URL and loads it, or answers at once from NasWallConfig
 * state. parseData turns the JSON reply into NasWallPointInfo.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.define.NasWallPointInfo
import org.json.JSONObject

internal object CoinPointApi : ApiCall() {

    override fun parseData(jsonData: Any): NasWallPointInfo {
        // A reply that is not a JSONObject throws ClassCastException here, and a missing "money"
        // or "unit" key throws JSONException.
        jsonData as JSONObject
        return NasWallPointInfo(
            jsonData.getInt("money"),
            jsonData.getString("unit")
        )
    }

    internal fun requestCoinPoint(
        callback: ((NasWallError?) -> Unit)?,
        cacheOnly: Boolean,
        error: NasWallError?
    ) {
        val currentConfig = NasWallClient.config
        // The checks run in order: an upstream error wins over a missing config, and the request
        // is sent only when both are clear.
        when {
            error != null -> setFail(callback, error)
            currentConfig == null -> setFail(callback, ErrorCode.NOT_INITIALIZED)
            else -> {
                val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.coinPoint))
                    .buildUpon()
                    .appendQueryParameter("key", currentConfig.apiKey)
                    .build()
                    .toString()
                this.load(url, cacheOnly, false, callback)
            }
        }
    }

    fun loadCoinPoint(cacheOnly: Boolean, callback: ((NasWallError?) -> Unit)?) {
        if (!NasWallConfig.isRegistered) {
            // On the unregistered path the request always goes out with cacheOnly false, whatever
            // the caller passed.
            NasWallClient.fetchConfig(false) {
                requestCoinPoint(callback, false, it)
            }
            return
        }
        if (NasWallConfig.isWebViewReady) {
            setFail(callback, ErrorCode.WEBVIEW_READY)
            return
        }
        setSuccess(NasWallPointInfo(56351, "원"), callback)
    }
}
