/*
 * Hosts a web page and native ads inside one FrameLayout. Construction inflates the layout and
 * adds a state view. startServiceSetup then builds the target URL, creates the WebView with a
 * JavaScript bridge, creates the ad manager and, on API 24+, a network monitor, loads the page,
 * starts collecting bridge events and hooks the back key. Bridge events go to the ad manager or to
 * overridable handlers, and ad callbacks return to the page through the same bridge. Subclasses
 * supply closeMain and handleBackPress, and lifecycle methods pause, resume and tear the pieces
 * down.
 */
package com.zenrovel.pointhome.view.custom

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.zenrovel.pointhome.PointHomeSDK
import com.zalsatix.aos.R
import com.zenrovel.pointhome.advertise.controller.AdControllerManager
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.checkNetworkState
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.databinding.PhMainPresenterBinding
import com.zenrovel.pointhome.network.entity.SessionFunctions
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.view.WebViewStateUI
import com.zenrovel.pointhome.view.base.OnPausedErrorLog
import com.zenrovel.pointhome.view.base.OnResumedErrorLog
import com.zenrovel.pointhome.view.base.OnResumedLog
import com.zenrovel.pointhome.view.base.PausedLog
import com.zenrovel.pointhome.webview.OnWebViewListener
import com.zenrovel.pointhome.webview.WebViewFactory
import com.zenrovel.pointhome.webview.js.JsBridgeInterface
import java.net.URI
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

abstract class PointHomeBaseView(
  context: Context,
  attrs: AttributeSet? = null,
  internal open val serviceData: PointHomeServiceData
) : FrameLayout(context, attrs) {
  companion object {

    private const val TAG = "[BasePointHomePresenter]"

    /**
     * Loaded to empty the page on network loss and on teardown; loadFinish clears history when
     * this URL finishes, so the back key has nothing to return to.
     */
    const val URL_BLANK = "about:blank"
    const val URL_LOADING = "https://appassets.androidplatform.net/assets/pointhome-loading.html"
    const val URL_ERROR = "https://appassets.androidplatform.net/assets/pointhome-networkerror.html"
  }

  protected var dialog: AlertDialog? = null

  /**
   * Null before startServiceSetup and after either teardown; onAttachedToWindow uses this to
   * decide whether event collection should restart.
   */
  internal var mainBridgeHandler: JsBridgeInterface? = null

  internal lateinit var adManager: AdControllerManager
  /**
   * Created only on API 24+, so every access is guarded by isInitialized.
   */
  private lateinit var networkMonitor: NetworkStateMonitor
  protected var webView: WebView? = null
  internal var webViewStateUI: WebViewStateUI? = null
  protected val binding: ViewBinding
  /**
   * Holds the web view and is handed to the ad manager, so ads and page share one container.
   */
  private var presenterRootView: FrameLayout

  /**
   * With the SupervisorJob below, a failing coroutine is logged here and does not cancel the
   * scope, so later launches still run.
   */
  private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    LogTracer.e { "$TAG Coroutine error: ${throwable.message}" }
  }
  /**
   * Main.immediate keeps event handling on the main thread, where WebView and view calls must run.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + exceptionHandler)
  /**
   * Kept so a new collector can cancel the previous one; otherwise each event would be dispatched
   * twice.
   */
  private var eventJob: Job? = null

  /**
   * Empty until startServiceSetup; requestLoadUrl loads it and areUrlsEqual compares finished
   * loads against it.
   */
  private var targetPage: String = ""
  private var widgetID: String = ""

  init {
    binding = PhMainPresenterBinding.inflate(LayoutInflater.from(context), this, true)
    // R.id.root must exist in the inflated layout; the web view is added here, not to this view
    // directly.
    presenterRootView = findViewById<FrameLayout>(R.id.root)!!
    webViewStateUI = WebViewStateUI(context).also { (binding as PhMainPresenterBinding).stateContainer.addView(it) }
  }

  private fun adManagerInitialize() {
    this.adManager = AdControllerManager(getContext(), serviceData, presenterRootView)
    this.adManager.initialize()

    // Ad results go back to the page through the bridge; if the bridge has been cleared they are
    // dropped.
    this.adManager.setOnAdEventCallback { event ->
      mainBridgeHandler?.sendCallbackMessage(event)
    }

    this.adManager.setOnAdClickEvent { event ->
      mainBridgeHandler?.sendOnclickMessage(event)
    }
  }

  abstract fun closeMain(eventData: JSONObject)

  private fun createWebViewListener(): OnWebViewListener {
    return object : OnWebViewListener {
      override fun httpError(errorCode: Int) {
        LogTracer.e { "$TAG httpError received: $errorCode" }
        // Only codes -6 and -2 are acted on. Below API 24 no network monitor exists, so
        // connectivity is checked here directly; on newer versions NetworkStateMonitor covers it.
        if (errorCode == -6 || errorCode == -2) {
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (!checkNetworkState(PointHomeSDK.appContext)) {
              LogTracer.e { "$TAG httpError Detect - Network disconnected" }
              webView?.loadUrl(URL_BLANK)
              handleNoNetwork()
            } else {
              LogTracer.e { "$TAG httpError Detect But Network is connected" }
            }
          } else {
            LogTracer.e { "$TAG httpError Detect But VERSION_CODES.N or higher" }
          }
        }
      }

      override fun loadFinish(url: String) {
        LogTracer.d { "$TAG loadFinish: $url" }
        when {
          url == URL_BLANK -> {
            this@PointHomeBaseView.webView?.clearHistory()
          }

          // When the target page finishes loading, its history is cleared, so a back press there
          // reaches handleBackPress instead of an earlier page.
          areUrlsEqual(url) -> {
            this@PointHomeBaseView.webView?.clearHistory()
            LogTracer.d { "$TAG WebViewState Done" }
          }
        }
      }
    }
  }

  /**
   * Signs in again, then reloads targetPage. A PointHomeError is logged and the reload skipped;
   * other exception types are not caught here.
   */
  protected open suspend fun handleExpireEvent() {
    LogTracer.d { "$TAG handleExpireEvent called" }
    try {
      SessionFunctions.sdkRequestSignIn(serviceData)
      requestLoadUrl()
    } catch (error: PointHomeError) {
      LogTracer.e { "$TAG handleExpireEvent PointHomeError: ${error.message}" }
    }
  }

  private fun nativeEventObserve() {
    LogTracer.d { "$TAG -> nativeEventObserve() started" }
    eventJob?.cancel()
    eventJob = this@PointHomeBaseView.scope.launch {
      // If the bridge or its bus is null, the coroutine ends at once with nothing collected.
      // Otherwise it suspends until cancelled by detach, destroy or the next call.
      mainBridgeHandler?.clientEventBus?.events?.collect(object : FlowCollector<Event> {
        override suspend fun emit(value: Event) {
          LogTracer.d { "$TAG -> nativeEventObserve() received event: $value" }
          // Ad events go to the ad manager and the last four to overridable handlers. The
          // collector awaits each handler, so an Expire sign-in holds back later events until it
          // finishes.
          when (value) {
            is Event.Interstitial -> adManager.loadInterstitial(value)

            is Event.InterstitialReward -> adManager.loadInterstitialReward(value)

            is Event.NativeLoad -> adManager.loadNative(value)
            is Event.NativeOpen -> adManager.showNative(value)
            is Event.NativeClose -> adManager.nativeClose(value)
            is Event.NativeHide -> adManager.nativeHide(value)
            is Event.NativeMove -> adManager.nativeMove(value)

            is Event.BannerLoad -> adManager.loadBanner(value)
            is Event.BannerOpen -> adManager.showBanner(value)
            is Event.BannerClose -> adManager.bannerClose(value)
            is Event.BannerHide -> adManager.bannerHide(value)
            is Event.BannerMove -> adManager.bannerMove(value)

            is Event.Expire -> handleExpireEvent()
            is Event.Main -> closeMain(eventData = value.data)
            is Event.Widget -> handleWidgetEvent(event = value)
            is Event.InWebBrowser -> handleInWebBrowser(event = value)
          }
        }
      })
    }
  }

  private fun networkMonitorInitialize() {
    // Unregistering the old monitor keeps repeated setup from leaving two listeners active.
    if (this::networkMonitor.isInitialized) networkMonitor.unregister()
    networkMonitor = NetworkStateMonitor(context).apply {
      listener = (object : NetworkStateMonitor.NetworkStateListener {
        override fun onNetworkLost() {
          handleNoNetwork()
        }

        // Regaining the network does not reload the page.
        override fun onNetworkAvailable() {}
      })
      register()
    }
  }

  private fun normalizeUrl(url: String): URI? {
    LogTracer.d { "$TAG normalizeUrl called with url: $url" }
    return try {
      val uri = URI(url)
      val scheme = uri.scheme?.lowercase() ?: return null
      val host = uri.host?.lowercase() ?: return null
      val port = when {
        scheme == "http" && uri.port == 80 -> -1
        scheme == "https" && uri.port == 443 -> -1
        else -> uri.port
      }

      var basePath: String = uri.path
      LogTracer.d {
        """
                |$TAG normalizeUrl Target : ${uri}
                |path.endsWith(/) : ${basePath.endsWith("/")}
                """.trimMargin()
      }

      // 현재 닫는 슬래시 '/' 제거
      if (basePath.endsWith("/")) {
        basePath = basePath.removeSuffix("/")
      }

      URI(scheme, uri.userInfo, host, port, basePath, null, null)
    } catch (e: Exception) {
      LogTracer.e { "$TAG normalizeUrl Exception: ${e.message}" }
      null
    }
  }

  private fun registerBackPress() {
    this.webView?.setOnKeyListener { _, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null) {
        // The key is consumed on both down and up but acted on only on up, so one press triggers
        // one action.
        if (event.action == KeyEvent.ACTION_UP) {
          LogTracer.d { "$TAG Back key pressed - handling back press" }
          if (this.webView?.canGoBack() == true) {
            this.webView?.goBack()
          } else {
            this.handleBackPress()
          }
        }
        true
      } else {
        false
      }
    }
  }

  protected abstract fun handleBackPress()

  private fun webViewManagerInitialize() {
    val view = WebViewFactory.createWebView(this.context, createWebViewListener())
    this.presenterRootView.addView(view, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    this.webView = view
    val bridge = JsBridgeInterface(view, this.serviceData)
    // Page scripts reach the bridge under the name "PointHome".
    this.webView?.addJavascriptInterface(bridge, "PointHome")
    this.mainBridgeHandler = bridge
  }

  fun areUrlsEqual(url: String): Boolean {
    fun normalizeHost(url: String): String {
      return url.replace(Regex("^(https?://)(www\\.|m\\.)"), "$1")
    }

    val normalizedUri = normalizeUrl(url)
    if (normalizedUri == null) {
      LogTracer.e { "$TAG normalizedUri == null" }
      return false
    }
    LogTracer.d {
      """
            $TAG areUrlsEqual:
              TargetUrl: $targetPage
              normalizedUri: $normalizedUri
            """.trimIndent()
    }

    return normalizeHost(this.targetPage) == normalizeHost(normalizedUri.toString())
  }


  /**
   * Reuses startServiceSetup with the event URL as base host and no widget, so a new web view,
   * bridge and ad manager are created.
   */
  internal open fun handleInWebBrowser(event: Event.InWebBrowser) {
    LogTracer.d { "$TAG handleInWebBrowser called with url: ${event.url}" }
    this.startServiceSetup(event.url)
  }

  protected open fun handleNoNetwork() {
    LogTracer.e { "$TAG -> NetworkStateError -> NetworkNotConnection" }
    try {
      webView?.loadUrl(URL_BLANK)
    } catch (e: Exception) {
      LogTracer.e { "$TAG -> handleNoNetwork Exception: ${e.message}" }
    }
  }

  internal open fun handleWidgetEvent(event: Event.Widget) {
    LogTracer.d { "$TAG handleWidgetEvent called with event: $event" }
  }

  /**
   * Full teardown. The web view is detached from its parent, blanked and history-cleared before
   * destroy, and cancelling the scope itself means later launches in it never run.
   */
  fun onDestroyed() {
    this.webView?.apply {
      (parent as? ViewGroup)?.removeView(this)
      removeAllViews()
      loadUrl(URL_BLANK)
      clearHistory()
      destroy()
    }
    this.mainBridgeHandler?.onDestroy()
    this.webView = null
    this.mainBridgeHandler = null

    // Setup may never have run, so the lateinit fields are checked first.
    if (this::adManager.isInitialized) this.adManager.destroy()
    if (this::networkMonitor.isInitialized) {
      this.networkMonitor.unregister()
    }
    this.scope.cancel()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // cancelChildren stops collection but keeps the scope usable, so onAttachedToWindow can start
    // it again.
    this.scope.coroutineContext.cancelChildren()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A bridge exists only after setup and before teardown, so collection restarts only then.
    if (this.mainBridgeHandler != null) nativeEventObserve()
  }

  /**
   * Ends the page when the dashboard closes: the web view, its bridge and the ads go; the view
   * stays, and startServiceSetup opens the next page.
   */
  fun destroyService() {
    // Unlike onDestroyed, this keeps the network monitor and the coroutine scope.
    this.webView?.apply {
      (parent as? ViewGroup)?.removeView(this)
      destroy()
    }
    this.mainBridgeHandler?.onDestroy()
    this.webView = null
    this.mainBridgeHandler = null
    if (this::adManager.isInitialized) this.adManager.destroy()
  }

  fun clearWebViewFocus() {
    webView?.clearFocus()
  }

  fun onPaused() {
    LogTracer.d { PausedLog.invoke() }
    try {
      webView?.onPause()
      // If setup has not run, accessing adManager throws; the catch logs it after the web view was
      // already paused.
      adManager.onPause()
    } catch (e: Exception) {
      LogTracer.e(OnPausedErrorLog(e))
    }
  }

  fun onResumed() {
    LogTracer.d(OnResumedLog)
    try {
      webView?.onResume()
      adManager.onResume()
    } catch (e: Exception) {
      LogTracer.e(OnResumedErrorLog(e))
    }
  }

  protected open fun requestLoadUrl() {
    LogTracer.d { "$TAG -> requestLoadUrl() loading URL: $targetPage" }
    try {
      webView?.loadUrl(targetPage)
    } catch (e: Exception) {
      LogTracer.e { "$TAG -> requestLoadUrl Exception: ${e.message}" }
      // A load that throws is treated like a lost network and blanks the page.
      handleNoNetwork()
    }
  }

  open fun startServiceSetup(baseHost: String, widgetID: String = "", actionID: String = "") {
    LogTracer.d { "$TAG startServiceSetup called with baseHost=${baseHost}, widgetID=${widgetID}, actionID=${actionID}" }

    this.targetPage = if (widgetID.isNotEmpty()) {
      this.widgetID = widgetID
      (baseHost + "/widget/" + widgetID).let { if (actionID.isNotEmpty()) it + "/" + actionID else it }
    } else {
      baseHost
    }

    // Order matters: the bridge must exist before nativeEventObserve reads its event bus and
    // before the back-key listener goes on the web view, and the ad manager must exist before
    // events reach it.
    webViewManagerInitialize()
    adManagerInitialize()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      networkMonitorInitialize()
    }
    requestLoadUrl()
    nativeEventObserve()
    registerBackPress()
  }

  protected open fun webViewResumed() {
    LogTracer.d { "$TAG -> webViewResumed()" }
    this.webView?.onResume()
    // resumeTimers is process-wide in WebView, so it resumes timers for every web view, not only
    // this one.
    this.webView?.resumeTimers()
  }
}
