/*
 * Loads the install-check list. requestList has NasWallClient fetch its config first. handleResult
 * then builds the request URL from the config's installCheckList path plus a key query parameter
 * and hands it to the inherited load. The JSON array that comes back is turned into rows by
 * parseData.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.define.NasWallError
import org.json.JSONArray

object InstallCheckLoader : ApiCall() {
    /**
     * The input must be a JSONArray, and every element needs the ad_key, package_id and url_scheme
     * strings or getString throws; an empty array yields an empty read-only list.
     */
    override fun parseData(jsonData: Any): Any {
        return (jsonData as JSONArray).run {
            val list = mutableListOf<ApiInstallCheckInfo>()
            for (i in 0 until length()) {
                val row = getJSONObject(i)
                val adKey = row.getString("ad_key")
                val packageId = row.getString("package_id")
                val urlScheme = row.getString("url_scheme")
                list += ApiInstallCheckInfo(adKey, packageId, urlScheme)
            }
            list.toList()
        }
    }

    fun requestList(forceApi: Boolean, callback: (NasWallError?) -> Unit) {
        NasWallClient.fetchConfig(false) { error ->
            handleResult(callback, false, error)
        }
    }

    private fun handleResult(callback: (NasWallError?) -> Unit, forceApi: Boolean, error: NasWallError?) {
        val config = NasWallClient.config
        // A fetch error is reported ahead of a missing config, so a null config with no error maps
        // to NOT_INITIALIZED.
        if (error != null) {
            setFail(callback, error)
        } else if (config == null) {
            setFail(callback, ErrorCode.NOT_INITIALIZED)
        } else {
            // appendQueryParameter encodes the key and adds it with "?" or "&", depending on
            // whether the path already holds a query.
            val urlBuilder = Uri.parse(buildUrl(config, config.initPath.installCheckList)).buildUpon()
                .appendQueryParameter("key", config.key)
            val requestUrl = urlBuilder.build().toString()

            load(requestUrl, forceApi, false, callback)
        }
    }
}
