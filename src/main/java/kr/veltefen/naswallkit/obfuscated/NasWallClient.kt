package kr.veltefen.naswallkit.obfuscated

import android.net.Uri
import kr.veltefen.naswallkit.define.NasWallError
import org.json.JSONObject

/**
 * Loads the SDK configuration (AdConfig) from the NAS server once and keeps it for every later
 * request: the API's address, its keys, the endpoint paths and the offer wall colours.
 */
object NasWallClient : ApiCall() {
    /**
     * Address of the configuration request. The SDK's own server address is not part of the
     * sources, so the host sets it.
     */
    @JvmField
    var serverUrl = ""

    var config: AdConfig? = null

    override fun parseData(jsonData: Any): Any {
        val json = jsonData as JSONObject
        val endpoints = json.getJSONObject("endpoints")
        val initPath = json.getJSONObject("initPath")
        return AdConfig(
            json.getString("scheme"),
            json.getString("host"),
            json.getInt("port"),
            json.getString("appKey"),
            json.getString("apiKey"),
            json.getString("key"),
            json.getString("foregroundColor"),
            json.getString("backgroundColor"),
            AdConfig.Endpoints(
                endpoints.getString("adJoin"),
                endpoints.getString("adClick"),
                endpoints.getString("coinPoint"),
                endpoints.getString("adDescription"),
                endpoints.getString("itemList"),
                endpoints.getString("offerWall"),
                endpoints.getString("secondaryOfferWall"),
                endpoints.getString("point"),
                endpoints.getString("wonPoint"),
            ),
            AdConfig.Server(json.getJSONObject("server").getString("wallPath")),
            ApiInitPathInfo(
                initPath.getString("offerWall"),
                initPath.getString("offerWallCs"),
                initPath.getString("adList"),
                initPath.getString("adListMoney"),
                initPath.getString("adDescription"),
                initPath.getString("adJoin"),
                initPath.getString("adComplete"),
                initPath.getString("userPoint"),
                initPath.getString("itemList"),
                initPath.getString("purchaseItem"),
                initPath.getString("installCheckList"),
            ),
            json.getString("entryFunction"),
            json.getString("showFunction"),
            json.getString("hideFunction"),
        )
    }

    /**
     * Hands the handler null once a config is held; a loaded config is kept until force asks for
     * a new one.
     */
    fun fetchConfig(force: Boolean, handler: (NasWallError?) -> Unit) {
        if (config != null && !force) {
            MainThreadRunner.post { handler(null) }
            return
        }
        if (serverUrl.isEmpty()) {
            MainThreadRunner.post { handler(ErrorCode.CONFIG_MISSING) }
            return
        }
        val url = Uri.parse(serverUrl).buildUpon()
            .appendQueryParameter("key", NasWallConfig.clientId)
            .appendQueryParameter("ud", NasWallConfig.userAgent)
            .appendQueryParameter("ck", NasWallConfig.appKey.orEmpty())
            .appendQueryParameter("adid", NasWallConfig.deviceId)
            .build().toString()
        // Loads run side by side, so one caller's request does not cancel another's.
        load(url, false, true) { error ->
            if (error == null) config = result as AdConfig?
            handler(error)
        }
    }
}
