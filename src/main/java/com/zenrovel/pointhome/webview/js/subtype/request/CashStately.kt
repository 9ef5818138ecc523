/*
 * Handles a web page's cash exchange request: execute reads subType, handles only "cash", and only
 * logs any other value without calling back. handleExchangeCash passes the raw parameter to
 * PointHomeSDK.webRequestExchange. When the response arrives, it wraps a JSON result in single
 * quotes and hands it, with the page's callback name, to the constructor callback.
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class CashStately(private val callback: (JSONObject) -> Unit) :
    SubTypeStrategy {

    private val TAG = "[CashStately]"

    override suspend fun execute(jsonObject: JSONObject) {
        when (jsonObject.toStringValue("subType")) {
            "cash" -> handleExchangeCash(jsonObject, this.callback)
            else -> LogTracer.e { "$TAG Undefined SubType ${jsonObject.toStringValue("subType")}" }
        }
    }

    private fun handleExchangeCash(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val parameter = obj.toStringValue("parameter")
        val callbackName = obj.toStringValue("callback")

        PointHomeSDK.webRequestExchange(parameter) { response ->
            var result: String
            try {
                // The response is placed as-is in the code field, so a response of 42 yields
                // '{"success":true, "code":"42"}'.
                result = "'{\"success\":true, \"code\":\"$response\"}'"
            } catch (e: Exception) {
                LogTracer.e { "$TAG webRequestExchange Exception : $e" }
                result = "'{\"success\":false}'"
            }

            LogTracer.d { "$TAG handleExchangeCash :: sendCallbackMessage() -> result : $result, callback: $callbackName" }
            callback(JSONObject().putResultAndCallback(jsonResult = result, jsCallback = callbackName))
        }
    }
}
