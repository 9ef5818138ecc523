/*
 * Provides the item list. parseData turns a JSON array into NasWallItemInfo entries, and
 * requestItemList sends a keyed request once config is fetched. loadItems picks one of three
 * outcomes: that network path, a WEBVIEW_READY failure, or parsing the bundled raw resource
 * api_item_list_preview_data.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.R
import kr.veltefen.naswallkit.define.NasWallError
import kr.veltefen.naswallkit.define.NasWallItemInfo
import org.json.JSONArray

internal object ItemListApi : ApiCall() {

    /**
     * Each element must be an object with int id and price and string name and unit, or
     * JSONException aborts the whole parse. An empty array yields an empty list.
     */
    override fun parseData(jsonData: Any): List<NasWallItemInfo> {
        val array = jsonData as JSONArray
        val result = mutableListOf<NasWallItemInfo>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            result.add(
                NasWallItemInfo(
                    id = obj.getInt("id"),
                    name = obj.getString("name"),
                    price = obj.getInt("price"),
                    unit = obj.getString("unit")
                )
            )
        }
        // toList returns a copy typed as a read-only List.
        return result.toList()
    }

    internal fun requestItemList(
        callback: ((NasWallError?) -> Unit)?,
        includeHidden: Boolean,
        error: NasWallError?
    ) {
        val currentConfig = NasWallClient.config
        when {
            error != null -> setFail(callback, error)
            currentConfig == null -> setFail(callback, ErrorCode.NOT_INITIALIZED)
            else -> {
                val url = Uri.parse(buildUrl(currentConfig, currentConfig.endpoints.itemList))
                    .buildUpon()
                    .appendQueryParameter("key", currentConfig.apiKey)
                    .build()
                    .toString()
                load(url, includeHidden, false, callback)
            }
        }
    }

    fun loadItems(
        includeHidden: Boolean,
        callback: ((NasWallError?) -> Unit)?
    ) {
        if (!NasWallConfig.isRegistered) {
            // The unregistered path ignores the caller's includeHidden and always passes false.
            NasWallClient.fetchConfig(false) {
                requestItemList(
                    callback = callback,
                    includeHidden = false,
                    error = it
                )
            }
            return
        }
        if (NasWallConfig.isWebViewReady) {
            setFail(callback, ErrorCode.WEBVIEW_READY)
            return
        }
        // Without an app context the resource cannot be read, so the callback gets LOAD_FAILED.
        val appContext = NasWallConfig.appContext
        if (appContext == null) {
            setFail(callback, ErrorCode.LOAD_FAILED)
            return
        }
        val jsonString = try {
            appContext.resources.openRawResource(R.raw.api_item_list_preview_data)
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            setFail(callback, ErrorCode.LOAD_FAILED)
            return
        }
        // Read failures and parse failures are caught separately, but both report LOAD_FAILED, so
        // a missing resource and malformed JSON look the same to callers.
        try {
            setSuccess(parseData(JSONArray(jsonString)), callback)
        } catch (e: Exception) {
            setFail(callback, ErrorCode.LOAD_FAILED)
        }
    }
}
