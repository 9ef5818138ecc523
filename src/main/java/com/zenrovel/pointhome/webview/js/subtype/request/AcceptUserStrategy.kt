/*
 * Answers a web bridge query on whether the user may use the service. When PointHomeSDK has a
 * serviceAbleListener, it calls requestServiceAble with the userKey of the account for
 * serviceData.appID. Once the usable flag and message arrive, it sends them under the request's
 * callback name. Without a listener, it answers at once with usable true and message
 * "no_callback".
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class AcceptUserStrategy(
    private val callback: (JSONObject) -> Unit,
    private val serviceData: PointHomeServiceData
) : SubTypeStrategy {

    private val TAG = "[AcceptUserStrategy]"

    /**
     * The callback parameter is the constructor's callback, passed in by execute.
     */
    private fun handleUsable(jsonObject: JSONObject, callback: (JSONObject) -> Unit) {
        val callbackName = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG AcceptUser Bridge is Called. listener is null? : ${PointHomeSDK.serviceAbleListener == null}" }
        if (PointHomeSDK.serviceAbleListener != null) {
            PointHomeSDK.requestServiceAble(
                PrefRepository.Account(serviceData.appID).userKey,
            ) { usable: Boolean, message: String? ->
                val jsonData = when (message != null) {
                    // The message is JSON-quoted, then every backslash is doubled and single
                    // quotes are escaped, so the text survives inside the single-quoted payload.
                    // For example, it's becomes "it\'s". A null message gives an empty message
                    // string instead.
                    true -> "'{\"usable\":$usable, \"message\":${JSONObject.quote(message.orEmpty()).replace("\\", "\\\\").replace("'", "\\'")}}'"
                    else -> "'{\"usable\":$usable, \"message\":\"\"}'"
                }
                callback.invoke(JSONObject().putResultAndCallback(jsonData, callbackName))
            }
        } else {
            LogTracer.e { "$TAG ServiceAbleListener is NOT registered" }
            callback.invoke(
                JSONObject().putResultAndCallback("'{\"usable\":true, \"message\":\"no_callback\"}'", callbackName)
            )
        }
    }

    override suspend fun execute(jsonObject: JSONObject) {
        this.handleUsable(jsonObject, callback)
    }
}
