/*
 * Serves a web page's key-value storage requests, backed by PrefRepository.Web: execute routes the
 * subTypes set, get, getString and delete to a handler and only logs any other value. Each handler
 * reads the page's callback name, performs the store operation, and passes the constructor
 * callback a single-quoted JSON result together with that name. The set handler reads key and
 * value from a JSON-encoded parameter, while the other three use the parameter itself as the key.
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class StorageStrategy(private val callback: (JSONObject) -> Unit) : SubTypeStrategy {

    companion object {
        private const val TAG = "[StorageStrategy]"
    }

    override suspend fun execute(jsonObject: JSONObject) {
        val subType: String = jsonObject.toStringValue("subType")
        LogTracer.d { "$TAG execute() called with subType=$subType" }

        when (subType) {
            "set" -> handleSetData(jsonObject, this.callback)
            "get" -> handleGetData(jsonObject, this.callback)
            "getString" -> handleGetStringData(jsonObject, this.callback)
            "delete" -> handleDeleteData(jsonObject, this.callback)
            else -> LogTracer.e { "$TAG Undefined SubType: $subType" }
        }
    }

    private fun handleSetData(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val callbackName: String = obj.toStringValue("callback")
        val parameter: String = obj.toStringValue("parameter")
        // Parsing runs before the try, so a malformed parameter throws out of execute and no
        // callback is sent.
        val json = JSONObject(parameter)
        val key: String = json.toStringValue("key")
        val value: String = json.toStringValue("value")

        try {
            LogTracer.i { "$TAG handleSetData key=$key, value=$value" }
            PrefRepository.Web.saveWebStorage(key, value)
            callback(JSONObject().putResultAndCallback("'{\"success\": true}'", callbackName))
        } catch (e: Exception) {
            LogTracer.e { "$TAG handleSetData Error: ${e.message}" }
            callback(JSONObject().putResultAndCallback("'{\"success\": false}'", callbackName))
        }
    }

    private fun handleGetData(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val key: String = obj.toStringValue("parameter")
        val callbackName: String = obj.toStringValue("callback")

        val value: String? = PrefRepository.Web.loadWebStorage(key)
        LogTracer.i { "$TAG handleGetData key=$key, value=$value" }

        // Null or empty stored text becomes the literal null; otherwise it is inserted unquoted,
        // with backslashes doubled and single quotes escaped so it stays inside the single-quoted
        // wrapper.
        callback(JSONObject().putResultAndCallback("'{\"value\": ${value.takeIf { !it.isNullOrEmpty() }?.replace("\\", "\\\\")?.replace("'", "\\'")}}'", callbackName))
    }

    private fun handleGetStringData(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val key: String = obj.toStringValue("parameter")
        val callbackName: String = obj.toStringValue("callback")

        val value: String? = PrefRepository.Web.loadWebStorage(key)
        LogTracer.i { "$TAG handleGetStringData key=$key, value=$value" }

        // JSONObject quotes and escapes the value first, and the outer escaping then protects the
        // single-quoted wrapper: a stored it's becomes {"value":"it\'s"}, and a missing value
        // becomes {"value":null}.
        val result: String = JSONObject().put("value", value ?: JSONObject.NULL).toString()
            .replace("\\", "\\\\").replace("'", "\\'")
        callback(JSONObject().putResultAndCallback("'$result'", callbackName))
    }

    private fun handleDeleteData(obj: JSONObject, callback: (JSONObject) -> Unit) {
        val callbackName: String = obj.toStringValue("callback")
        val parameter: String = obj.toStringValue("parameter")

        LogTracer.i { "$TAG handleDeleteData key=$parameter" }

        PrefRepository.Web.clear(parameter)
        // Success is reported unconditionally once clear returns.
        callback(JSONObject().putResultAndCallback("'{\"success\": true}'", callbackName))
    }
}
