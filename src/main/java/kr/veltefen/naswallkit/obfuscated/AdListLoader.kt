/*
 * Loads the ad list of one NasWallAdListType and reports the outcome to the callback through
 * setSuccess or setFail. loadAdList checks registration first. An unregistered caller fetches the
 * config, then requestAdList builds the server URL and calls load, and the response JSON reaches
 * parseData. A registered caller instead reads the bundled preview JSON on the calling thread,
 * unless isWebViewReady is set.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.R
import kr.veltefen.naswallkit.define.NasWallAdListType
import kr.veltefen.naswallkit.define.NasWallError
import org.json.JSONArray

/**
 * Loads the ad list of one NasWallAdListType into a list of AdItem.
 */
internal object AdListLoader : ApiCall() {

    override fun parseData(jsonData: Any): Any {
        val array = jsonData as JSONArray
        return List(array.length()) { AdItem.fromJson(array.getJSONObject(it)) }
    }

    private fun requestAdList(
        listType: NasWallAdListType,
        callback: (NasWallError?) -> Unit,
        error: NasWallError?
    ) {
        val currentConfig = NasWallClient.config
        // A fetch error takes precedence; a null config after a clean fetch reports
        // NOT_INITIALIZED.
        when {
            error != null -> setFail(callback, error)
            currentConfig == null -> setFail(callback, ErrorCode.NOT_INITIALIZED)
            else -> {
                // BASIC uses adList, while CPS and CPQ share adListMoney and differ only by altid.
                val path = if (listType == NasWallAdListType.BASIC) currentConfig.initPath.adList
                else currentConfig.initPath.adListMoney
                val url = Uri.parse(buildUrl(currentConfig, path))
                    .buildUpon()
                    .appendQueryParameter("key", currentConfig.apiKey)
                    .appendQueryParameter("altid", typeId(listType).toString())
                    .build()
                    .toString()
                load(url, false, false, callback)
            }
        }
    }

    /**
     * The when is exhaustive, so adding a list type fails to compile until it is given an altid.
     */
    private fun typeId(listType: NasWallAdListType): Int = when (listType) {
        NasWallAdListType.BASIC -> 1
        NasWallAdListType.CPS -> 2
        NasWallAdListType.CPQ -> 3
    }

    fun loadAdList(listType: NasWallAdListType, callback: (NasWallError?) -> Unit) {
        if (!NasWallConfig.isRegistered) {
            NasWallClient.fetchConfig(false) { requestAdList(listType, callback, it) }
            return
        }
        if (NasWallConfig.isWebViewReady) {
            setFail(callback, ErrorCode.WEBVIEW_READY)
            return
        }
        val appContext = NasWallConfig.appContext
        if (appContext == null) {
            setFail(callback, ErrorCode.LOAD_FAILED)
            return
        }
        // In preview the list comes from the bundled JSON of its type instead of the network.
        val raw = when (listType) {
            NasWallAdListType.BASIC -> R.raw.api_ad_list_basic_preview_data
            NasWallAdListType.CPS -> R.raw.api_ad_list_cps_preview_data
            NasWallAdListType.CPQ -> R.raw.api_ad_list_cpq_preview_data
        }
        // Any failure while opening, reading or parsing, including one bad row, reports
        // LOAD_FAILED.
        try {
            val jsonString = appContext.resources.openRawResource(raw).bufferedReader().use { it.readText() }
            setSuccess(parseData(JSONArray(jsonString)), callback)
        } catch (e: Exception) {
            setFail(callback, ErrorCode.LOAD_FAILED)
        }
    }
}
