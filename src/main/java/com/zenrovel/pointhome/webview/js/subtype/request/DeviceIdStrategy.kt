/*
 * Answers a web page's device id request: whatever the subType, execute reads the page's callback
 * name and immediately passes the constructor callback a single-quoted JSON text holding
 * PointHomeSDK.androidID under deviceid.
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class DeviceIdStrategy(private val callback: (JSONObject) -> Unit) :
    SubTypeStrategy {

    private val TAG = "[DeviceIdStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        handleDeviceId(jsonObject, this.callback)
    }

    private fun handleDeviceId(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val callbackName: String = obj.toStringValue("callback")

        LogTracer.d { "$TAG handleDeviceId called with deviceid: ${PointHomeSDK.androidID}" }

        // The id is interpolated directly between double quotes, so an id of abc becomes
        // '{"deviceid": "abc"}'.
        callback(JSONObject().putResultAndCallback("'{\"deviceid\": \"${PointHomeSDK.androidID}\"}'", callbackName))
    }
}
