/*
 * Serves as a JavaScript bridge for a WebView. postMessage parses a JSON message and routes it by
 * its type field to request, auth or open handlers, and each handler switches on the subject
 * field. Only the ADID request replies to the page: the advertising id is fetched in a coroutine
 * and passed to the callback function named in the message, on the WebView's thread. SETTING opens
 * an ads privacy settings screen, and token auth actions only log. Bad JSON and unknown types or
 * subjects are logged and dropped.
 */
package com.zenrovel.pointhome.builder.websdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.builder.websdk.types.ActionSubject
import com.zenrovel.pointhome.builder.websdk.types.ActionType
import com.zenrovel.pointhome.core.utils.GetAdvertisingIdTask
import com.zenrovel.pointhome.core.utils.toStringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class ZenrovelWebSdkBridge(
    private val context: Context,
    private val webView: WebView
) {
    companion object {
        const val INTERFACE_NAME = "PointHome_WebSDK"
        const val TAG = "ZenrovelWebBridge"
    }

    // --- Private Helper Methods ---

    private fun handleAction(json: JSONObject) {
        val typeString = json.toStringValue("type")
        val subjectString = json.toStringValue("subject")
        val callback = json.toStringValue("callback")
        val subTypeString = json.toStringValue("subType")

        // Any type that ActionType.fromValue does not map to these three falls through to the
        // log-only branch.
        when (ActionType.fromValue(typeString)) {
            ActionType.REQUEST -> handleRequest(subjectString, callback)
            ActionType.AUTH -> handleAuth(subjectString, subTypeString, callback)
            ActionType.OPEN -> handleOpen(subjectString, subTypeString, callback)
            else -> Log.d(TAG, "Unknown Type: $typeString")
        }
    }

    /**
     * Both token subtypes only log and callback is unused, so the page never gets a reply for auth
     * actions.
     */
    private fun handleAuth(subjectString: String?, subTypeString: String?, callback: String) {
        try {
            val subject = ActionSubject.fromValue(subjectString)

            when (subject) {
                ActionSubject.TOKEN -> {
                    when (subTypeString) {
                        "request" -> {
                            Log.e(TAG, "Token request")
                        }
                        "expire" -> {
                            Log.e(TAG, "Token expire")
                        }
                        else -> Log.e(TAG, "Unknown Auth SubType: $subTypeString")
                    }
                }
                else -> Log.d(TAG, "Unknown Auth Subject: $subjectString")
            }
        } catch (e: JSONException) {
            Log.e(TAG, "JSON Parsing Error: ${e.message}")
        }
    }

    private fun handleOpen(subjectString: String?, subTypeString: String?, callback: String) {
        try {
            val subject = ActionSubject.fromValue(subjectString)

            when (subject) {
                ActionSubject.SETTING -> {
                    val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                    // Starting an activity from a Context that may not be an Activity requires the
                    // new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                else -> Log.d(TAG, "Unknown Open Subject: $subjectString")
            }
        } catch (e: JSONException) {
            Log.e(TAG, "JSON Parsing Error: ${e.message}")
        } catch (e: ActivityNotFoundException) {
            // A device with no handler for this action ends up here instead of throwing back into
            // the JavaScript call.
            Log.e(TAG, "Settings activity not found: ${e.message}")
        }
    }

    private fun handleRequest(subjectString: String?, callback: String) {
        try {
            val subject = ActionSubject.fromValue(subjectString)

            when (subject) {
                ActionSubject.ADID -> {
                    // The lookup runs in a coroutine, so postMessage returns without waiting for
                    // the advertising id.
                    CoroutineScope(Dispatchers.Main).launch {
                        val adId = GetAdvertisingIdTask.getAdvertisingId(PointHomeSDK.appContext)
                        // The argument is a JavaScript string literal holding JSON text. For
                        // example, id abc yields '{"adid": "abc"}', so the page receives a string
                        // it must parse.
                        sendCallbackMessage(callback, "'{\"adid\": \"$adId\"}'")
                    }
                }
                else -> Log.d(TAG, "Unknown Request Subject: $subjectString")
            }
        } catch (e: JSONException) {
            Log.e(TAG, "JSON Parsing Error: ${e.message}")
        }
    }

    /**
     * Turns a dotted path into quoted bracket accessors: "app.cb" becomes ["app"]["cb"], so each
     * segment is read as a property key and not as script.
     */
    private fun callbackReference(callback: String): String =
        callback.split('.').joinToString("") { "[${JSONObject.quote(it)}]" }

    private fun sendCallbackMessage(callback: String, result: String) {
        // evaluateJavascript must run on the WebView's thread, and posting moves the call there
        // from the coroutine or the bridge thread.
        webView.post {
            webView.evaluateJavascript("javascript:window${callbackReference(callback)}($result)") { response ->
                Log.d(TAG, "sendJsMessage() -> Response -> $response")
            }
        }
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            // Text that is not a JSON object fails here and is only logged, with no reply to the
            // page.
            val json = JSONObject(message)
            handleAction(json)
        } catch (e: JSONException) {
            Log.e(TAG, "JSON Parsing Error: ${e.message}")
        }
    }
}
