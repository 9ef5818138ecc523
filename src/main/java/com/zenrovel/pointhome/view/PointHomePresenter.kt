/*
 * Hosts the point-home web content as a view and turns page requests, back presses and
 * in-web-browser events into native actions. closeMain reads a nested JSON parameter, clears
 * stored account data when the session is marked expired, then either shows one non-cancelable
 * alert whose button closes the view or closes at once. Before running closedCallback, each close
 * sets PointHomeSDK.caller to WEB when the page asked for it and to NATIVE when back navigation
 * ran out. The inherited dialog field is shared state: it holds the showing alert and is reset to
 * null on dismiss, which blocks a second alert.
 */
package com.zenrovel.pointhome.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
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
import org.json.JSONObject

@SuppressLint("ViewConstructor", "JavascriptInterface", "SetJavaScriptEnabled")
class PointHomePresenter(
    context: Context,
    attrs: AttributeSet? = null,
    override val serviceData: PointHomeServiceData,
    private val closedCallback: () -> Unit,
    private val inWebBrowsingMode: (isFullScreen: Boolean) -> Unit,
) : PointHomeBaseView(
    context = context,
    attrs = attrs,
    serviceData = serviceData
) {

    override fun closeMain(data: JSONObject) {
        LogTracer.i { "$TAG :: closeMain() RawData $data" }
        try {
            // The payload is a JSON string held under "parameter". An empty string becomes an
            // empty object, so message and isExpired fall back to "" and false; a malformed string
            // throws and is logged by the catch below.
            val parameterStr = data.toStringValue("parameter", "")
            val dataObject = if (parameterStr.isNotEmpty()) JSONObject(parameterStr) else JSONObject()

            val message = dataObject.toStringValue("message", "")
            val isExpired = dataObject.toBooleanValue("isExpired", false)

            LogTracer.d {
                """
                $TAG MainBackEvent
                message : $message
                isExpired: $isExpired
                """.trimIndent()
            }

            // Clearing happens before the dialog check, so an expired session is wiped even when
            // an alert is already showing and the method returns early.
            if (isExpired) {
                val prefAccount = PrefRepository.Account(appID = serviceData.appID)
                LogTracer.w { "$TAG :: closeMain() : User_sessionExpire_Call" }
                prefAccount.clear()
            }

            if (message.isNotEmpty()) {
                // While an alert is up, a second message is dropped and the view is not closed.
                if (dialog != null && dialog!!.isShowing) {
                    LogTracer.d { "$TAG Dialog already showing, returning" }
                    return
                }
                dialog = AlertDialog.Builder(context, R.style.MyDialogTheme).run {
                    setTitle("알림")
                    setMessage(message)
                    // With cancel disabled, the back key and outside taps cannot dismiss the
                    // alert, so closing goes through the positive button.
                    setCancelable(false)
                    setPositiveButton("확인") { dialog, _ ->
                        LogTracer.d { "$TAG Dialog positive button clicked - closing" }
                        dialog.dismiss()
                        PointHomeSDK.caller = PointHomeSDK.CallResource.WEB
                        closedCallback()
                        LogTracer.d { "$TAG WebViewState Done" }
                        // After the close callback, the state web view is blanked and its
                        // container hidden.
                        this@PointHomePresenter.webViewStateUI?.requestStateUrl("about:blank")
                        (binding as PhMainPresenterBinding).stateContainer.visibility = View.GONE
                    }
                    create()
                }
                // Resetting the field lets the next message open a new alert.
                dialog?.setOnDismissListener {
                    LogTracer.d { "$TAG Dialog dismissed" }
                    dialog = null
                }
                dialog?.show()
                LogTracer.d { "$TAG Dialog shown" }
            } else {
                LogTracer.d { "$TAG No message, closing directly" }
                PointHomeSDK.caller = PointHomeSDK.CallResource.WEB
                closedCallback.invoke()
            }
        } catch (e: Exception) {
            // An exception with a null message is still logged, with a generic text.
            e.message?.let {
                LogTracer.e { "$TAG MainBack error $it" }
            } ?: run {
                LogTracer.e { "$TAG MainBack Unknown error" }
            }
        }
    }

    override fun handleBackPress() {
        LogTracer.d { "$TAG handleBackPress called" }

        // Web history is used up first. After two page navigations, two presses go back and the
        // third closes the presenter.
        if (webView?.canGoBack() == true) {
            LogTracer.d { "$TAG WebView canGoBack - goBack()" }
            webView?.goBack()
        } else {
            LogTracer.d { "$TAG WebView cannot go back - closing presenter" }
            PointHomeSDK.caller = PointHomeSDK.CallResource.NATIVE
            closedCallback.invoke()
            clearWebViewFocus()
            LogTracer.d { "$TAG ACTION_DOWN Make PointHomeState.Close" }
        }
    }

    override fun handleInWebBrowser(event: Event.InWebBrowser) {
        LogTracer.d { "$TAG handleInWebBrowser called with isFullScreen=${event.isFullScreen}" }
        // The base handling runs first, then the full-screen flag is passed to the host callback.
        super.handleInWebBrowser(event)
        inWebBrowsingMode.invoke(event.isFullScreen)
    }

    fun sendMessageToIFrame(message: JSONObject) {
        LogTracer.d { "$TAG sendMessageToIFrame called with message: $message" }
        // Does nothing while mainBridgeHandler is null.
        mainBridgeHandler?.sendHostAppMessage(message)
    }

    companion object {
        private const val TAG = "[PointHomePresenter]"
    }
}
