/*
 * Wraps a presenter that hosts the point-home content and ties it to the hosting screen's
 * lifecycle. Construction requires a LifecycleOwner context. It builds the presenter, whose event
 * and close callbacks go to the widget event listener, and registers an observer that relays
 * resume, pause and destroy to the presenter. serviceStart settles the custom data, waits for
 * validation results, picks the page to open and starts the presenter, reporting open or failure
 * to the dashboard listener. serviceStop tears the presenter down, reports close, unregisters the
 * observer and nulls every reference, after which presenter calls here do nothing.
 */
package com.zenrovel.pointhome.builder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenrovel.pointhome.LifecycleObserver
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.PointHomeDataValidate
import com.zenrovel.pointhome.view.PointHomeWidgetPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class PointHomeWidget(context: Context, serviceData: PointHomeServiceData) {
    /**
     * Public, so callers may assign it directly; serviceStop sets it back to null.
     */
    var dashboardStateListener: DashboardStateListener? = null
    /**
     * The presenter callbacks read this field when an event fires, so a listener set after
     * construction still receives events.
     */
    private var widgetEventListener: WidgetEventListener? = null

    internal val serviceData = serviceData
    /**
     * Nullable so that serviceStop can drop it; every use goes through a safe call.
     */
    internal var pointHomeWidgetPresenter: PointHomeWidgetPresenter? = null
    private var lifecycle: Lifecycle? = null
    private var lifecycleObserver: LifecycleObserver? = null

    init {
        // The check comes before the presenter or observer exist, so a rejected context leaves
        // nothing registered.
        if (context !is LifecycleOwner) {
            LogTracer.e { "[PointHomeWidget] Context is not a LifecycleOwner" }
            throw IllegalArgumentException("Context is not a LifecycleOwner")
        }
        pointHomeWidgetPresenter = PointHomeWidgetPresenter(
            context = context,
            serviceData = serviceData,
            eventCallback = {
                widgetEventListener?.onWidgetEvent(it.toString())
            },
            closedCallback = {
                widgetEventListener?.onClosed()
            })

        lifecycle = context.lifecycle
        // Kept in a field as well, so serviceStop can remove this exact instance from the
        // lifecycle.
        val lifecycleObserver = LifecycleObserver(
            onResumed = {
                LogTracer.d { "[PointHomeWidget] Lifecycle :: Widget ${(context as Activity).localClassName} :: onResumed" }
                pointHomeWidgetPresenter?.onResumed()
            }, onPaused = {
                LogTracer.d { "[PointHomeWidget] Lifecycle :: Widget ${(context as Activity).localClassName} :: onPaused" }
                pointHomeWidgetPresenter?.onPaused()
            }, onDestroyed = {
                LogTracer.d { "[PointHomeWidget] Lifecycle :: Widget ${(context as Activity).localClassName} :: onDestroyed" }
                pointHomeWidgetPresenter?.onDestroyed()
            }
        )
        this.lifecycleObserver = lifecycleObserver
        lifecycle?.addObserver(lifecycleObserver)
        LogTracer.d { "[PointHomeWidget] LifecycleObserver added" }
    }

    fun sendMessage(message: JSONObject) {
        LogTracer.d { "[PointHomeWidget] sendMessage() called with message: $message" }
        pointHomeWidgetPresenter?.sendMessageToIFrame(message)
    }

    fun serviceReload() {
        LogTracer.d { "[PointHomeWidget] serviceReload called" }
        pointHomeWidgetPresenter?.webViewReload()
    }

    fun serviceStart(
        key: String = "",
        widgetID: String = "",
        actionID: String = "",
        customData: String = ""
    ) {
        LogTracer.d { "[PointHomeWidget] serviceStart called with key=$key, widgetID=$widgetID, actionID=$actionID, customData=$customData" }
        // A new main-thread scope that is not tied to the lifecycle, and serviceStop does not
        // cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // An empty string means no value was passed: serviceStart("k") stores
                // PointHomeSDK.widgetCustomData instead.
                if (customData.isEmpty()) {
                    serviceData.customData = PointHomeSDK.widgetCustomData
                    LogTracer.d { "[PointHomeWidget] Using default widgetCustomData" }
                } else {
                    serviceData.customData = customData
                    LogTracer.d { "[PointHomeWidget] Using passed customData" }
                }
                // Each emitted result is handled on its own, so every successful result starts
                // setup and reports open again.
                PointHomeDataValidate.handleResultRequests(serviceData).collect { result ->
                    if (result.isSuccess) {
                        // The page for the key comes from the raw open-page settings; an empty value falls back to the point home page
                        val openPageValue =
                            serviceData.appSettingData?.openPage?.raw?.let {
                                // If the raw settings map the key to "/c", "/c" is used. If the
                                // lookup yields an empty string, the pointhome page is used.
                                JSONObject(it).toStringValue(key, "").let { value ->
                                    if (value.isEmpty()) {
                                        serviceData.appSettingData?.openPage?.pointhome
                                    } else value
                                }
                            }
                        // This is null when appSettingData, openPage or raw is null. It is empty
                        // when the fallback page is empty.
                        if (openPageValue.isNullOrEmpty()) {
                            LogTracer.e { "[PointHomeWidget] AppSetting isNullOrEmpty" }
                            dashboardStateListener?.let {
                                // On this success path, openFail fires only if the result still
                                // carries an error; otherwise the listener hears nothing.
                                if (result.error != null) it.openFail(
                                    PointHomeError.of(
                                        PointHomeErrorUnit.EXCEPTION
                                    )
                                )
                            }
                            // This ends only the handling of this emission; collection goes on
                            // with the next result.
                            return@collect
                        } else {
                            pointHomeWidgetPresenter?.startServiceSetup(
                                openPageValue,
                                widgetID,
                                actionID
                            )
                            // Open is reported with NATIVE as the call resource, right after setup
                            // is requested.
                            dashboardStateListener?.dashboardOpen(PointHomeSDK.CallResource.NATIVE)
                        }
                    } else {
                        dashboardStateListener?.let {
                            it.openFail(
                                PointHomeError.of(
                                    PointHomeErrorUnit.EXCEPTION
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches a malformed raw JSON string and exceptions thrown while collecting,
                // and reports both as an EXCEPTION error.
                LogTracer.e { "[PointHomeWidget] serviceStart Exception: $e" }
                dashboardStateListener?.let {
                    it.openFail(
                        PointHomeError.of(
                            PointHomeErrorUnit.EXCEPTION
                        )
                    )
                }
            }
        }
    }

    fun serviceStop() {
        LogTracer.d { "[PointHomeWidget] serviceStop called" }
        try {
            // Focus is cleared and the presenter destroyed before close is reported and the
            // observer removed.
            pointHomeWidgetPresenter?.clearWebViewFocus()
            pointHomeWidgetPresenter?.onDestroyed()
            // Close is reported only when PointHomeSDK.caller is set.
            PointHomeSDK.caller?.let { nonNullCaller ->
                dashboardStateListener?.dashboardClose(nonNullCaller)
            }
            lifecycleObserver?.let { lifecycle?.removeObserver(it) }
            LogTracer.d { "[PointHomeWidget] lifecycleObserver removed" }
        } catch (e: Exception) {
            LogTracer.e { "[PointHomeWidget] serviceStop Exception: ${e.message}" }
        } finally {
            // The finally block runs even if teardown threw, so the references are dropped either
            // way.
            widgetEventListener = null
            pointHomeWidgetPresenter = null
            dashboardStateListener = null
            lifecycle = null
            lifecycleObserver = null
            LogTracer.d { "[PointHomeWidget] cleared references on serviceStop" }
        }
    }

    /**
     * This may be called at any time, including after construction; a later call replaces the
     * earlier listener.
     */
    fun setWidgetEventListener(listener: WidgetEventListener) {
        widgetEventListener = listener
        LogTracer.d { "[PointHomeWidget] setWidgetEventListener called" }
    }

    companion object {
        private const val TAG = "[PointHomeWidget]"
    }
}
