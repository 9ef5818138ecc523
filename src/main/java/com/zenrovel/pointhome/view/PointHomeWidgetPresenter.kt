/*
 * Hosts the point home web content as an embeddable widget view and reports to the host app only
 * through its two callbacks. Close requests from the page go through closeMain. It may clear the
 * stored account, may show a notice dialog, then reveals the state container, loads the bundled
 * network-error page and calls closedCallback. Back presses walk the web history first and close
 * only when there is none. Browser requests open a separate activity, and widget events are passed
 * straight to eventCallback. The host can also push messages into the page or reload it.
 */
package com.zenrovel.pointhome.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.zenrovel.pointhome.PointHomeSDK
import com.zalsatix.aos.R
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.databinding.PhMainPresenterBinding
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.view.custom.PointHomeBaseView
import com.zenrovel.pointhome.webview.js.JsBridgeInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@SuppressLint("ViewConstructor", "JavascriptInterface", "SetJavaScriptEnabled")
class PointHomeWidgetPresenter(
    context: Context,
    serviceData: PointHomeServiceData,
    attrs: AttributeSet? = null,
    private val eventCallback: (eventData: JSONObject?) -> Unit,
    private val closedCallback: () -> Unit,
) : PointHomeBaseView(context, attrs, serviceData) {

    /**
     * The payload carries a JSON string under "parameter", for example
     * {"parameter":"{\"message\":\"Bye\",\"isExpired\":true}"}. Any exception, including a
     * malformed inner string, is logged and swallowed, so no callback fires in that case.
     */
    override fun closeMain(data: JSONObject) {
        LogTracer.i { " :: closeMain() RawData $data" }
        try {
            val account = PrefRepository.Account(serviceData.appID)
            val parameterString = data.toStringValue("parameter", "")
            // An absent or empty parameter gives an empty object, so the defaults apply: no
            // message and not expired.
            val parameter = if (parameterString.isNotEmpty()) JSONObject(parameterString) else JSONObject()
            val message = parameter.toStringValue("message", "")
            val isExpired = parameter.toBooleanValue("isExpired", false)
            LogTracer.d {
                "MainBackEvent\nmessage : $message\nisExpired: $isExpired"
            }

            // The account for this app ID is cleared before any UI change, whether or not a
            // message follows.
            if (isExpired) {
                LogTracer.w { " :: closeMain() : User_sessionExpire_Call" }
                account.clear()
            }

            if (message.isNotEmpty()) {
                // A dialog that is already showing is left as it is
                if (dialog == null || dialog?.isShowing == false) {
                    // The dialog cannot be cancelled, so its only exit is the positive button,
                    // which performs the close.
                    val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
                    builder.setTitle("알림")
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("확인") { dialog, _ ->
                        dialog.dismiss()
                        val binding = binding as PhMainPresenterBinding
                        binding.stateContainer.apply {
                            // The host is notified only when the container was not yet visible, so
                            // a second close while the state UI is already up does not call
                            // closedCallback again.
                            if (visibility != View.VISIBLE) {
                                visibility = View.VISIBLE
                                closedCallback()
                            }
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            webViewStateUI?.requestStateUrl("https://appassets.androidplatform.net/assets/pointhome-networkerror.html")
                        }
                    }

                    dialog = builder.create()
                    // Clearing the field on dismiss lets a later message build a new dialog.
                    dialog?.setOnDismissListener { dialog = null }
                    dialog?.show()
                }
            } else {
                (binding as PhMainPresenterBinding).stateContainer.apply {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
                // With no message, the state page is scheduled and the host is notified every
                // time, even if the container was already visible.
                CoroutineScope(Dispatchers.Main).launch {
                    webViewStateUI?.requestStateUrl("https://appassets.androidplatform.net/assets/pointhome-networkerror.html")
                }
                closedCallback()
            }

        } catch (e: Exception) {
            if (e.message != null) {
                LogTracer.e { "MainBack error ${e.message}" }
            } else {
                LogTracer.e { "MainBack Know error" }
            }
        }
    }

    /**
     * The widget closes only when the web view has no history to go back to.
     */
    override fun handleBackPress() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
            closedCallback()
            clearWebViewFocus()
            LogTracer.d { "ACTION_DOWN Make PointHomeState.Close" }
        }
    }

    override fun handleInWebBrowser(event: Event.InWebBrowser) {
        // The event URL travels under the "serviceKey" extra, together with this view's service
        // data.
        val intent = Intent(context, PointHomeActivityPresenter::class.java)
        intent.putExtra("serviceKey", event.url)
        intent.putExtra("serviceData", serviceData)

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing activity is only logged, and the widget stays as it is.
            LogTracer.e { "Activity not found to handle intent" }
        }
    }

    override fun handleWidgetEvent(event: Event.Widget) {
        eventCallback(event.eventData)
    }

    fun sendMessageToIFrame(message: JSONObject) {
        LogTracer.d { "widget sendMessageToIFrame called with message: $message" }
        // This does nothing while no bridge handler is set.
        mainBridgeHandler?.sendHostAppMessage(message)
    }

    fun webViewReload() {
        try {
            LogTracer.d { "webViewReload:: call" }
            // This does nothing without a web view, and any exception is only logged.
            webView?.reload()
        } catch (e: Exception) {
            LogTracer.e { "webViewReload:: Exception" }
        }
    }

}
