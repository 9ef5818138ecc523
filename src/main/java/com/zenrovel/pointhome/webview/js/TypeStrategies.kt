/*
 * Dispatches messages from the web page's JavaScript bridge to handler objects chosen by two keys:
 * the message type picks one of seven subject maps, and the JSON "subject" field picks the handler
 * within that map. Every handler is built once, when this class is constructed, and is reused for
 * each later message. Handlers that reply to the page are given the shared callback. The others
 * get only the client event bus, the service data, or nothing.
 */
package com.zenrovel.pointhome.webview.js

import android.util.Log

import androidx.annotation.Keep

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import com.zenrovel.pointhome.webview.js.subtype.auth.SignInStrategy
import com.zenrovel.pointhome.webview.js.subtype.auth.SignUpStrategy
import com.zenrovel.pointhome.webview.js.subtype.auth.TokenStrategy
import com.zenrovel.pointhome.webview.js.subtype.auth.WithDrawStrategy
import com.zenrovel.pointhome.webview.js.subtype.close.AdvertiseCloseStrategy
import com.zenrovel.pointhome.webview.js.subtype.close.MainStrategy
import com.zenrovel.pointhome.webview.js.subtype.event.IframeEventStrategy
import com.zenrovel.pointhome.webview.js.subtype.event.SystemEventStrategy
import com.zenrovel.pointhome.webview.js.subtype.event.WidgetEventStrategy
import com.zenrovel.pointhome.webview.js.subtype.hide.HideAdvertiseStrategy
import com.zenrovel.pointhome.webview.js.subtype.move.MoveAdvertiseStrategy
import com.zenrovel.pointhome.webview.js.subtype.open.AdvertiseStrategy
import com.zenrovel.pointhome.webview.js.subtype.open.BrowserStrategy
import com.zenrovel.pointhome.webview.js.subtype.open.SettingStrategy
import com.zenrovel.pointhome.webview.js.subtype.request.AcceptUserStrategy
import com.zenrovel.pointhome.webview.js.subtype.request.AdStrategy
import com.zenrovel.pointhome.webview.js.subtype.request.AdidStrategy
import com.zenrovel.pointhome.webview.js.subtype.request.CashStately
import com.zenrovel.pointhome.webview.js.subtype.request.DeviceIdStrategy
import com.zenrovel.pointhome.webview.js.subtype.request.StorageStrategy

import org.json.JSONObject

@Keep
internal class TypeStrategies(
    private val jsBridge: JsBridgeInterface,
    serviceData: PointHomeServiceData,
    clientEventBus: IEventBusBehavior<Event>,
) {
    // Shared by the strategies to send their results back through the JS bridge
    private val callback: (JSONObject) -> Unit = { data ->
        jsBridge.sendCallbackMessage(data)
    }

    /**
     * The same subject can lead to different handlers under different types. For example,
     * "advertise" appears under open, hide, move, close and request, and each of those maps it to
     * its own strategy.
     */
    private val openStrategies: Map<String, SubTypeStrategy> = mapOf(
        "advertise" to AdvertiseStrategy(clientEventBus),
        "browser" to BrowserStrategy(callback = callback, clientEventBus),
        "setting" to SettingStrategy(callback),
    )

    private val hideStrategies: Map<String, SubTypeStrategy> = mapOf(
        "advertise" to HideAdvertiseStrategy(clientEventBus),
    )

    private val moveStrategies: Map<String, SubTypeStrategy> = mapOf(
        "advertise" to MoveAdvertiseStrategy(clientEventBus),
    )

    /**
     * Auth handlers also receive the service data, and the token handler additionally receives the
     * event bus.
     */
    private val authStrategies: Map<String, SubTypeStrategy> = mapOf(
        "token" to TokenStrategy(callback, serviceData, clientEventBus),
        "signin" to SignInStrategy(callback, serviceData),
        "signup" to SignUpStrategy(callback, serviceData),
        "withdraw" to WithDrawStrategy(callback, serviceData),
    )

    private val closeStrategies: Map<String, SubTypeStrategy> = mapOf(
        "main" to MainStrategy(clientEventBus),
        "advertise" to AdvertiseCloseStrategy(clientEventBus),
    )

    private val eventStrategies: Map<String, SubTypeStrategy> = mapOf(
        "system" to SystemEventStrategy(),
        "custom" to IframeEventStrategy(),
        "widget" to WidgetEventStrategy(clientEventBus),
    )

    /**
     * Keys match exactly and are case-sensitive, so a page must send "deviceID" and "acceptUser"
     * with these capitals.
     */
    private val requestStrategies: Map<String, SubTypeStrategy> = mapOf(
        "adid" to AdidStrategy(callback),
        "deviceID" to DeviceIdStrategy(callback),
        "advertise" to AdStrategy(clientEventBus),
        "exchange" to CashStately(callback),
        "storage" to StorageStrategy(callback),
        "acceptUser" to AcceptUserStrategy(callback, serviceData),
    )

    /**
     * An unknown type or subject is logged rather than thrown. For example, type "open" with
     * subject "setting" runs SettingStrategy. Type "open" with subject "token" logs Unknown
     * Subject, because token exists only in the auth map.
     */
    suspend fun findType(
        type: String,
        jsonObject: JSONObject
    ) {
        try {
            // The subject is read once, before the type is checked, so it is read even for a
            // message whose type turns out to be unknown. If reading it throws, the catch below
            // logs the exception.
            val subject = jsonObject.toStringValue("subject")
            when (type) {
                "auth" -> {
                    // execute returns Unit, which is never null, so the elvis branch runs only
                    // when the map lookup misses. It does not run after a handler has executed.
                    authStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "hide" -> {
                    hideStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "move" -> {
                    moveStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "open" -> {
                    openStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "close" -> {
                    closeStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "event" -> {
                    eventStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                "request" -> {
                    requestStrategies[subject]?.execute(jsonObject) ?: Log.e("error", "Unknown Subject: $subject")
                }

                else -> {
                    // Unknown types are logged through LogTracer, while unknown subjects above are
                    // logged through android Log with the tag "error".
                    LogTracer.e(message = { "Unknown Message Type: $type" })
                }
            }
        } catch (e: Exception) {
            // This catches exceptions that execute throws directly, such as the declared
            // JSONException. Work that a handler launches in its own coroutine scope, as
            // SignInStrategy does, runs outside this try.
            LogTracer.e(message = { "findType Exception :: ${e.toString()}" })
        }
    }
}
