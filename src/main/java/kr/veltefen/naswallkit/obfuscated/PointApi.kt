/*
 * Requests point info for one ad id. loadPoint refuses when NasWallConfig is already registered.
 * Otherwise it fetches config and hands off to requestPoint, which builds and loads the URL.
 * parseData reads the money/unit JSON object into NasWallPointInfo.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.define.NasWallPointInfo
import org.json.JSONObject

internal object PointApi : ApiCall() {

    override fun parseData(jsonData: Any): NasWallPointInfo {
        jsonData as JSONObject
        return NasWallPointInfo(
            jsonData.getInt("money"),
            jsonData.getString("unit")
        )
    }

    internal fun requestPoint(
        callback: ((NasWallError?) -> Unit)?,
        adId: Int,
        cacheOnly: Boolean,
        error: NasWallError?
    ) {
        val currentConfig = NasWallClient.config
        // An error from the config fetch takes priority over a missing config, and a request is
        // made only when both are clear.
        when {
            error != null -> setFail(callback, error)
            currentConfig == null -> setFail(callback, ErrorCode.NOT_INITIALIZED)
            else -> {
                // The same ad id goes into both aid and aic. For example, adId 42 adds aid=42 and
                // aic=42 after key.
                val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.point))
                    .buildUpon()
                    .appendQueryParameter("key", currentConfig.apiKey)
                    .appendQueryParameter("aid", adId.toString())
                    .appendQueryParameter("aic", adId.toString())
                    .build()
                    .toString()
                this.load(url, cacheOnly, false, callback)
            }
        }
    }

    fun loadPoint(adId: Int, callback: ((NasWallError?) -> Unit)?) {
        if (NasWallConfig.isRegistered) {
            setFail(callback, ErrorCode.ALREADY_REGISTERED)
            return
        }
        NasWallClient.fetchConfig(false) {
            requestPoint(callback, adId, cacheOnly = false, error = it)
        }
    }
}
