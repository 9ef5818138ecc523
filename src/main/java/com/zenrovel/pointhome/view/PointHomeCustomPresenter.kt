/*
 * Connects a point home web page to a host app's CustomViewListener. start() checks the service
 * data, picks the page URL from the app settings, loads it through startServiceSetup and reports
 * onOpen or onFail. The base view then calls the handle and close overrides on back presses and
 * page events, and these pass the events on to the listener. sendMessage sends JSON the other way,
 * through the base view's bridge handler.
 */
package com.zenrovel.pointhome.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.builder.CustomViewListener
import com.zenrovel.pointhome.builder.PointHomeService
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.PointHomeDataValidate
import com.zenrovel.pointhome.view.custom.PointHomeBaseView
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("ViewConstructor", "SetJavaScriptEnabled", "JavascriptInterface")
class PointHomeCustomPresenter(
    context: Context,
    serviceData: PointHomeServiceData,
    private val serviceKey: String?,
    val listener: CustomViewListener?
) : PointHomeBaseView(context, null, serviceData) {

    fun start() {
        PointHomeService.checkDAU(serviceData)
        // Every step of the collect below runs on the main dispatcher. Only the URL lookup moves
        // to IO.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Each result the flow emits goes through the branch below, so a flow that emits
                // more than once can open the page or fail more than once.
                PointHomeDataValidate.handleResultRequests(serviceData).collect { result ->
                    if (!result.isSuccess) {
                        listener?.onFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                    } else {
                        // Page URL: the default point home page, a local test server in develop mode, or the page mapped to the service key
                        withContext(Dispatchers.IO) {
                            // A null key uses the default pointhome page. A non-null key is looked
                            // up in the raw open-page JSON, with an empty fallback. For example,
                            // with the key "shop" and raw data that has no "shop" entry, the
                            // lookup gives "" and the listener gets onFail. Malformed raw JSON
                            // throws here and is caught below.
                            if (serviceKey != null) {
                                when (serviceKey) {
                                    "192.168.0.81" -> if (PointHomeSDK.setDevelopMode) "http://192.168.0.81:3000/" else ""
                                    else -> serviceData.appSettingData?.openPage?.raw?.let { pageData ->
                                        JSONObject(pageData).toStringValue(serviceKey, "")
                                    }
                                }
                            } else {
                                serviceData.appSettingData?.openPage?.pointhome
                            }
                        }?.let {
                            if (it.isNotEmpty()) {
                                // The page is set up before onOpen is called, so the listener only
                                // hears about a page that has already started loading.
                                startServiceSetup(it)
                                listener?.onOpen()
                            } else {
                                listener?.onFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                            }
                        } ?: run {
                            listener?.onFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                        }
                    }
                }
            } catch (error: Exception) {
                LogTracer.e { "serviceStart Exception: $error" }
                listener?.onFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    fun stop() {

    }

    override fun handleBackPress() {
        // The caller is marked as NATIVE before the listener hears about the close.
        PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
        listener?.onClosed()
        LogTracer.d { "ACTION_DOWN Make PointHomeState.Close" }
    }

    override fun handleInWebBrowser(event: Event.InWebBrowser) {
        // The URL from the page is passed on under the "serviceKey" extra, so the new activity
        // treats it as its page key.
        val intent = Intent(context, PointHomeActivityPresenter::class.java).apply {
            putExtra("serviceKey", event.url)
            putExtra("serviceData", serviceData)
            // Starting an activity from a context that is not an Activity needs a new task, or
            // startActivity throws.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
            LogTracer.e { "Activity not found to handle intent" }
        }
    }

    override fun closeMain(data: JSONObject) {
        LogTracer.i { " :: closeMain() RawData $data" }

        try {

            val prefSettings = PrefRepository.Account(serviceData.appID)
            // "parameter" holds a JSON string inside the JSON data. For example,
            // {"parameter":"{\"isExpired\":true}"} clears the stored account and then closes.
            val parameter = data.toStringValue("parameter", "")
            // An empty parameter gives an empty object, so isExpired stays false and the close
            // only notifies the listener.
            val rawObj = if (parameter.isNotEmpty()) JSONObject(parameter) else JSONObject()
            val isExpired = rawObj.toBooleanValue("isExpired", false)
            val message = rawObj.toStringValue("message", "")

            LogTracer.d {
                """
                MainBackEvent
                message : $message
                isExpired: $isExpired
            """.trimIndent()
            }

            if (isExpired) {
                LogTracer.w { " :: closeMain() : User_sessionExpire_Call" }
                prefSettings.clear()
            }
            // If any step above throws, this call is skipped and the host is not told about the
            // close.
            listener?.onClosed()
        } catch (error: Exception) {
            error.message?.let {
                LogTracer.e { "MainBack error $it" }
            } ?: LogTracer.e { "MainBack Know error" }
        }
    }

    override fun handleWidgetEvent(event: Event.Widget) {
        listener?.onMessage(event.eventData)
    }

    fun webViewReload() {
        try {
            LogTracer.d { "webViewReload:: call" }
        } catch (error: Exception) {
            LogTracer.e { "webViewReload:: Exception" }
        }
    }

    fun sendMessage(message: JSONObject) {
        LogTracer.d { "$ sendMessageTo called with message: $message" }
        // With no bridge handler, the message is dropped without an error.
        mainBridgeHandler?.sendHostAppMessage(message)
    }
}
