/*
 * Common contract for handlers that act on one bridge message's JSON.
 */
package com.zenrovel.pointhome.webview.js.subtype

import org.json.JSONException
import org.json.JSONObject

internal interface SubTypeStrategy {
    @Throws(JSONException::class)
    suspend fun execute(jsonObject: JSONObject)
}
