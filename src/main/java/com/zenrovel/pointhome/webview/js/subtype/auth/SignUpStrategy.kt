/*
 * Handles the page's sign-up message. It reads the "parameter" and "callback" strings and asks
 * SessionFunctions for the sign-up result. It then passes that result, with the callback name, to
 * the callback function.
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

/**
 * The page signs the user up with its content; the result goes back to the page's callback.
 */
internal class SignUpStrategy(
    private val callback: (JSONObject) -> Unit,
    private val serviceData: PointHomeServiceData,
) : SubTypeStrategy {
    private val TAG = "[SignUpStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        // The work runs in a new IO scope that is not stored. execute therefore returns before the
        // request finishes, and the callback runs on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val payload = jsonObject.toStringValue("parameter")
            val callbackFunction = jsonObject.toStringValue("callback")
            val result = try {
                SessionFunctions.webRequestSignUp(payload, serviceData)
            } catch (e: Exception) {
                LogTracer.e { "$TAG handleSignUp Exception: ${e.message}" }
                JSONObject().put("success", false).put("error", e.message.toString()).toString()
            }
            callback(JSONObject().putResultAndCallback(result, callbackFunction))
        }
    }
}
