/*
 * Returns the device's advertising ID to the web page. handleAdid reads the ID through
 * GetAdvertisingIdTask using the SDK's app context. It sends it as an adid field under the
 * request's callback name through the constructor callback. Any exception is logged and answered
 * with an empty adid, so the page always gets a reply.
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.GetAdvertisingIdTask
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class AdidStrategy(private val callback: (JSONObject) -> Unit) : SubTypeStrategy {

    companion object {
        private const val TAG = "[SettingStrategy]"
    }

    private suspend fun handleAdid(jsonObject: JSONObject) {
        // This local callback name hides the constructor's callback, which is reached as
        // this.callback.
        val callback = jsonObject.toStringValue("callback")
        try {
            val inContext = PointHomeSDK.appContext
            val adid = GetAdvertisingIdTask.getAdvertisingId(inContext)
            // The payload is single-quoted JSON text with the ID placed between double quotes as
            // returned.
            this.callback.invoke(
                JSONObject().putResultAndCallback("'{\"adid\": \"$adid\"}'", callback),
            )
        } catch (e: Exception) {
            LogTracer.e { "$TAG AdidStrategy Exception: ${e.message}" }
            this.callback.invoke(
                JSONObject().putResultAndCallback("'{\"adid\": \"\"}'", callback),
            )
        }
    }

    override suspend fun execute(jsonObject: JSONObject) {
        this.handleAdid(jsonObject)
    }
}
