package com.zenrovel.pointhome.webview.js

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.EventBusModule
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("AddJavascriptInterface")
@Keep
class JsBridgeInterface(
    private var webView: WebView?,
    private var serviceData: PointHomeServiceData
) {

    internal var clientEventBus: IEventBusBehavior<Event> = EventBusModule.provideEventBusBehavior()
    private val typeStrategies: TypeStrategies = TypeStrategies(this, serviceData, this.clientEventBus)
    val account = PrefRepository.Account(serviceData.appID)
    /** Coroutine Handle **/
    private val supervisor = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(supervisor)
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogTracer.e { "[NEWJsBridgeHandler] Coroutine error: ${exception.message}" }
        }
    }
    internal val NAME = "[NEWJsBridgeHandler]"

    // Clean-up the Coroutine Scope to avoid memory leaking
    internal fun onDestroy() {
        LogTracer.d { "$NAME onDestroy() called - cancelling coroutines and clearing WebView reference" }
        this.supervisor.cancel()
        webView = null
    }

    internal fun onPause() {
        LogTracer.d { "$NAME onPause() called" }
    }

    internal fun onResumed() {
        LogTracer.d { "$NAME onResumed() called" }
    }

    /**
     * This method is used to post a message from a JavaScript context to the Android application.
     * It parses the JSON message and performs actions based on the message type.
     *
     * Behaviors based on the message type:
     * - "initialize": Sends an initialization message back to the JavaScript context.
     * - Other types: Delegates the handling to `typeStrategies`.
     *
     * @param message The JSON string representing the message to be posted.
     *
     * Note: The method will log the received message and the parsed type for debugging purposes.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        scope.launch {
            account.refreshWhether = false
            LogTracer.d { "$NAME postMessage() -> Received message: $message" }
            try {
                // Parse JSON on the IO thread to avoid blocking the main thread
                val json = withContext(Dispatchers.IO) {
                    JSONObject(message)
                }
                val type = json.toStringValue("type")
                LogTracer.d { "$NAME postMessage() -> Parsed type: $type" }

                if (type == "initialize") {
                    val callbackValue = json.toStringValue("callback")

                    val cashButtonOpen = PointHomeSDK.caller == PointHomeSDK.CallResource.BUTTON
                    // A widget's own custom data (serviceStart) comes first, then the SDK-wide one.
                    val widgetCustomData = serviceData.customData.ifEmpty { PointHomeSDK.widgetCustomData }.ifEmpty { "\"\"" }

                    val customData = "\"zenvitecRouletteUnitID\": $widgetCustomData"

                    val result = "'{" +
                            "\"serviceID\": \"${serviceData.appID}\", " +
                            "\"cashButtonOpen\": $cashButtonOpen, " +
                            "\"customData\":{$customData}, " +
                            "\"signinResult\": ${serviceData.loginRaw}" +
                            "}'"
                    val jsonObject = JSONObject().putResultAndCallback(result, callbackValue)
                    LogTracer.d { "$NAME postMessage() -> Sending callback for initialize: $jsonObject" }
                    sendCallbackMessage(jsonObject)
                } else {
                    LogTracer.d { "$NAME postMessage() -> Delegating type handling to typeStrategies" }
                    typeStrategies.findType(type, json)
                }
            } catch (e: JSONException) {
                LogTracer.e { "$NAME postMessage() -> JSON Parsing Error: ${e.message}" }
            }
        }
    }

    /**
     * Sends a callback message to the JavaScript context.
     *
     * @param callbackJson A JSONObject containing the result and callback to be sent.
     * The JSONObject should have the following structure:
     * {
     *     "result": "<result_string>",
     *     "callback": "<callback_string>"
     * }
     */
    internal fun sendCallbackMessage(callbackJson: JSONObject) {
        val result = callbackJson.toStringValue("result")
        val callback = callbackJson.toStringValue("callback")
        LogTracer.d { "$NAME sendCallbackMessage() -> result: $result, callback: $callback" }
        scope.launch(this.exceptionHandler + Dispatchers.Main) {
            webView?.let {
                val scriptToRun = "javascript:window.${callback}($result)"
                it.evaluateJavascript(
                    scriptToRun,
                    { result ->
                        LogTracer.d { "$NAME sendCallbackMessage() -> JS Response: $result" }
                    }
                )
            }
        }
    }

    internal fun sendHostAppMessage(message: JSONObject) {
        LogTracer.d { "$NAME sendHostAppMessage() -> Message: $message" }
        scope.launch(this.exceptionHandler + Dispatchers.Main) {
            webView?.let {
                val scriptToRun = "javascript:window.NativeInterface.Event(${message})"
                it.evaluateJavascript(
                    scriptToRun,
                    { result ->
                        LogTracer.d { "$NAME sendHostAppMessage() -> JS Result: $result" }
                    }
                )
            }
        }
    }

    /**
     * Sends an onResume callback message to the JavaScript context.
     *
     * This method calls `window.NativeInterface.onResume(widgetID)` in the JavaScript context,
     * allowing the web application to respond to specific widget states.
     *
     * @param widgetID An optional identifier for the widget, default is an empty string.
     */
    fun sendOnResumeMessage(widgetID: String = "") {
        LogTracer.d { "$NAME sendOnResumeMessage() -> widgetID: $widgetID" }
        scope.launch(this.exceptionHandler + Dispatchers.Main) {
            webView?.let {
                val scriptToRun = "javascript:window.NativeInterface.onResume(\"$widgetID\")"
                it.evaluateJavascript(
                    scriptToRun,
                    { result ->
                        LogTracer.d { "$NAME sendOnResumeMessage() -> JS Result: $result" }
                    }
                )
            }
        }
    }

    /**
     * Sends an onClick message to the JavaScript context.
     *
     * This method calls `window.NativeInterface.onBannerClick(message)` in JavaScript.
     * The message parameter should be formatted as a JSON string to be passed directly
     * to the JavaScript function.
     *
     * @param message A string containing the JSON data to be sent as part of the click event.
     */
    internal fun sendOnclickMessage(message: String) {
        LogTracer.d { "$NAME sendOnclickMessage() -> Message: $message" }
        scope.launch(this.exceptionHandler + Dispatchers.Main) {
            webView?.let {
                // Use string template without quotes - the message is already a JSON string
                val scriptToRun = "javascript:window.NativeInterface.onBannerClick(${message})"
                it.evaluateJavascript(
                    scriptToRun,
                    { result ->
                        LogTracer.d { "$NAME sendOnclickMessage() -> JS Result: $result" }
                    }
                )
            }
        }
    }

}
