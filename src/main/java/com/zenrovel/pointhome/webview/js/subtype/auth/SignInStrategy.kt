/*
 * Handles a sign-in message from the web page. It reads the "parameter" payload and the "callback"
 * function name, passes the payload with the service data to SessionFunctions.webRequestSignIn,
 * and sends that result string back through the callback.
 */
package com.zenrovel.pointhome.webview.js.subtype.auth

import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.network.entity.SessionFunctions
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers

internal class SignInStrategy(
    private val callback: (JSONObject) -> Unit,
    private val serviceData: PointHomeServiceData,
) : SubTypeStrategy {
    private val TAG = "[SignInStrategy]"
    private suspend fun handleSignIn(jsonObject: JSONObject) {
        val payload = jsonObject.toStringValue("parameter")
        val callbackFunction = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG handleSignIn() called with payload: $payload, callback: $callbackFunction" }
        // A failed request becomes a result string instead of being rethrown, so the page still
        // gets a reply. For instance, an exception with message "timeout" yields
        // {"success":false,"error":"timeout"}, and a null message becomes the text "null".
        val result = try {
            SessionFunctions.webRequestSignIn(
                cont = payload,
                serviceData = serviceData,
            )
        } catch (e: Exception) {
            LogTracer.e(message = {
                "$TAG handleSignIn Exception: ${e.message}"
            })
            JSONObject().put("success", false).put("error", e.message.toString()).toString()
        }
        // The result and the page's callback function name are packed into one object. With the
        // callback from TypeStrategies, this object goes to jsBridge.sendCallbackMessage.
        callback(JSONObject().putResultAndCallback(result, callbackFunction))
        LogTracer.d { "$TAG handleSignIn() callback invoked" }
    }

    // Sign-in runs in its own scope, so execute returns without waiting for it
    override suspend fun execute(jsonObject: JSONObject) {
        // A new scope is created on each call and no caller holds it. Exceptions raised outside
        // the try above therefore never reach the catch in TypeStrategies.findType.
        CoroutineScope(Dispatchers.IO).launch {
            LogTracer.d { "$TAG execute() called with jsonObject: $jsonObject" }
            handleSignIn(jsonObject)
        }
    }
}
