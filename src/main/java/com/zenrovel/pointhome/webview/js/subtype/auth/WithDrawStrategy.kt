/*
 * Handles a withdraw request from the web page. It reads the parameter and callback fields, sends
 * the parameter with the service data through SessionFunctions.webRequestOnDraw, and passes the
 * result to the injected callback together with the callback id. If the request throws, it passes
 * an error object instead. execute only starts this work on the main dispatcher and returns before
 * it finishes.
 */
package com.zenrovel.pointhome.webview.js.subtype.auth

import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.network.entity.SessionFunctions
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WithDrawStrategy(
    private val callback: (JSONObject) -> Unit,
    private val serviceData: PointHomeServiceData,
) : SubTypeStrategy {

    val TAG = "[WithDrawStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        // A new scope is made on each call, so the caller can neither await nor cancel the
        // request, and the callback is the only way a result comes back.
        CoroutineScope(Dispatchers.Main).launch {
            LogTracer.d { "$TAG execute() called with jsonObject: $jsonObject" }
            handleWithDraw(jsonObject)
        }
    }

    private suspend fun handleWithDraw(jsonObject: JSONObject) {
        val parameter = jsonObject.toStringValue("parameter")
        val callbackUuid = jsonObject.toStringValue("callback")
        LogTracer.d {
            "$TAG handleWithDraw() called with payload: $parameter, callback: $callbackUuid"
        }

        val sessionJson = try {
            SessionFunctions.webRequestOnDraw(parameter, serviceData)
        } catch (e: Exception) {
            LogTracer.e { "$TAG handleWithDraw Exception: ${e.message}" }
            // Built through JSONObject so that quotes in the message are escaped
            JSONObject()
                .put("success", false)
                .put("error", e.message.toString())
                .toString()
        }

        // Both the success and the error string are paired with the callback id, so the page can
        // match each reply to its request.
        val resultJson = JSONObject().putResultAndCallback(sessionJson, callbackUuid)

        callback(resultJson)
        LogTracer.d { "$TAG handleWithDraw() callback invoked" }
    }
}
