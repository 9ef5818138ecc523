/*
 * Builds the offer wall request URL after a permission check and hands it to the caller's handler.
 * sendRequest runs PermissionHelper.checkPermissions on the session activity and passes the
 * outcome to buildRequestUrl. buildRequestUrl reports null when permissions are refused or the
 * session has no config. Otherwise it starts from the config's server wallPath and adds the key, a
 * Wi-Fi flag, a fixed ajlid value and the acc value from getGoogleEmails.
 */
package kr.veltefen.naswallkit.obfuscated

import android.net.Uri

class WallRequester(
    val session: NasWallContainerView,
) {
    /**
     * 권한 확인 후 요청 URL 생성
     */
    fun sendRequest(
        webView: OfferWebView,
        handler: (String?) -> kotlin.Unit,
    ) {
        val session = this.session
        PermissionHelper.checkPermissions(session.activity) { hasPermissions ->
            buildRequestUrl(session, handler, hasPermissions)
        }
    }

    companion object {
        fun buildRequestUrl(
            session: NasWallContainerView,
            handler: (String?) -> kotlin.Unit,
            hasPermissions: Boolean,
        ) {
            // The handler is called exactly once on every path: with null for refused permissions
            // or missing config, otherwise with the URL.
            if (!hasPermissions) {
                handler(null)
                return
            }

            val config = session.config
            if (config == null) {
                handler(null)
                return
            }

            val baseUrl = buildUrl(config, config.server.wallPath)
            val urlObj = Uri.parse(baseUrl)

            // appendQueryParameter encodes each value, so the key and account values can hold any
            // characters without breaking the URL.
            val builder = urlObj.buildUpon()
                .appendQueryParameter("key", config.key)
                .appendQueryParameter(
                    "wf",
                    isWifiConnected(session.activity).toFlag()
                )

            // ajlid is always the fixed value 2.
            builder.appendQueryParameter("ajlid", 2.toString())
            builder.appendQueryParameter("acc", getGoogleEmails(session.activity))

            val urlStr = builder.build().toString()
            handler(urlStr)
        }
    }
}
