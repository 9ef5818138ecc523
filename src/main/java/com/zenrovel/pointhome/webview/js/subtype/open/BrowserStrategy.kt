/*
 * Opens a URL requested by the web page, either through an external activity or an in-app browser,
 * chosen by "subType". Every reply goes through the injected callback as a JSON object built by
 * putResultAndCallback, pairing a quoted success flag with the caller's callback name. The
 * external path starts an ACTION_VIEW activity from the SDK's application context and replies on
 * the calling thread. The internal path publishes an InWebBrowser event and replies on the main
 * dispatcher. An unknown subtype is only logged and gets no reply.
 */
package com.zenrovel.pointhome.webview.js.subtype.open

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * callback is the only channel back to the web side; realBus is used only by the in-app path.
 */
internal class BrowserStrategy(
    private val callback: (JSONObject) -> Unit,
    private val realBus: IEventBusBehavior<Event>
) : SubTypeStrategy {
    companion object {
        private const val TAG = "[BrowserStrategy]"
    }

    // REQUIRE_BROWSER:: 외부 브라우저를 여는 전략을 실행합니다.
    private fun handleExternalBrowser(jsonObject: JSONObject, callback: (JSONObject) -> Unit) {
        val callbackString = jsonObject.toStringValue("callback")
        // Here the whole "parameter" value is treated as the URL, whereas the internal path
        // expects a JSON object with a "url" key.
        val paramsString = jsonObject.toStringValue("parameter")

        // A parse exception is logged and turned into null, so it produces the same failure reply
        // as a null result.
        val url = try {
            Uri.parse(paramsString)
        } catch (e: Exception) {
            LogTracer.e { "$TAG handleExternalBrowser invalid URI: ${e.message}" }
            null
        }

        if (url == null) {
            callback.invoke(
                JSONObject().putResultAndCallback(
                    "'{\"success\": false}'",
                    callbackString
                )
            )
            return
        }

        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context rather than an Activity. CATEGORY_BROWSABLE limits the match to activities that
        // accept browsable links.
        val nonBrowserIntent = Intent(Intent.ACTION_VIEW, url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addCategory(Intent.CATEGORY_BROWSABLE)

        LogTracer.d { "$TAG OUT_BROWSER action received, URL: $url" }

        try {
            // Success is reported as soon as startActivity returns without throwing, meaning an
            // activity was resolved, not that the page loaded.
            PointHomeSDK.appContext.startActivity(nonBrowserIntent)
            callback.invoke(
                JSONObject().putResultAndCallback(
                    "'{\"success\": true}'",
                    callbackString
                )
            )
            LogTracer.d { "$TAG External browser opened successfully with REQUIRE_BROWSER" }
        } catch (e: ActivityNotFoundException) {
            // This is thrown when no installed activity handles the URL. Its catch must come
            // before the generic Exception catch, because it is a subclass.
            LogTracer.w { "$TAG No non-browser handler, falling back or reporting failure: ${e.localizedMessage}" }
            callback.invoke(
                JSONObject().putResultAndCallback(
                    "'{\"success\": false}'",
                    callbackString
                )
            )
        } catch (e: Exception) {
            // Any other failure, such as a security exception from the target activity, also
            // produces a failure reply.
            LogTracer.e { "$TAG Error opening external browser, Error: ${e.localizedMessage}" }
            callback.invoke(
                JSONObject().putResultAndCallback(
                    "'{\"success\": false}'",
                    callbackString
                )
            )
        }
    }

    // (InWebBrowser) 인앱 브라우저를 여는 전략을 실행합니다.
    private suspend fun handleInAppBrowser(jsonObject: JSONObject, callback: (JSONObject) -> Unit) {
        // The callback name is read before the try block, so the failure branch can still address
        // its reply.
        val callbackString = jsonObject.toStringValue("callback")

        try {
            val paramsString = jsonObject.toStringValue("parameter", "")
            // An empty parameter gives an empty object, so url and isFullScreen come from the
            // accessors' defaults for absent keys.
            val paramsJson = if (paramsString.isNotEmpty()) JSONObject(paramsString) else JSONObject()
            val url = paramsJson.toStringValue("url")
            val isFullScreen = paramsJson.toBooleanValue("isFullScreen")

            // Reaching this point only means the event was handed to the bus, and that alone leads
            // to the success reply below.
            realBus.invokeEvent(Event.InWebBrowser(url, isFullScreen))
        } catch (e: Exception) {
            LogTracer.e { "$TAG handleInAppBrowser Exception: ${e.message}" }
            // Every reply in this method is delivered on the main dispatcher.
            withContext(Dispatchers.Main) {
                callback.invoke(
                    JSONObject().putResultAndCallback(
                        "'{\"success\": false}'",
                        callbackString
                    )
                )
            }
            // Returning here prevents the success reply from following the failure reply.
            return
        }
        try {
            withContext(Dispatchers.Main) {
                callback.invoke(
                    JSONObject().putResultAndCallback(
                        "'{\"success\": true}'",
                        callbackString
                    )
                )
            }
        } catch (e: Exception) {
            // If delivering the success reply throws, a failure reply is attempted with the same
            // callback name.
            LogTracer.e { "$TAG handleInAppBrowser Exception: ${e.message}" }
            withContext(Dispatchers.Main) {
                callback.invoke(
                    JSONObject().putResultAndCallback(
                        "'{\"success\": false}'",
                        callbackString
                    )
                )
            }
        }
    }

    override suspend fun execute(jsonObject: JSONObject) {
        // Both handlers receive the constructor's callback; "internal" and "external" must match
        // exactly.
        when (val subType = jsonObject.toStringValue("subType")) {
            "internal" -> handleInAppBrowser(jsonObject, callback)
            "external" -> handleExternalBrowser(jsonObject, callback)
            else -> LogTracer.e { "$TAG Undefined SubType $subType" }
        }
    }
}
