/*
 * Keeps process-wide SDK state in one singleton: the app credentials, the application context,
 * mode flags and the host app's listeners. initializer must run before anything reads appContext,
 * because androidID depends on it. Internal web-facing methods pass events on to whichever
 * listener was set last, and do nothing while it is null. A registry keyed weakly by Activity
 * holds lifecycle observers, which can be added, removed and copied out.
 */
package com.zenrovel.pointhome

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.zenrovel.pointhome.core.network.Settings
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.deviceAndroidID
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import org.json.JSONException
import java.util.WeakHashMap

@Keep
object PointHomeSDK {
    private const val TAG = "[PointHomeSDK]"
    /**
     * Reading this before initializer assigns it throws UninitializedPropertyAccessException, so
     * androidID checks isInitialized first.
     */
    internal lateinit var appContext: Context

    @get:JvmName("androidIDValue")
    internal val androidID by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (PointHomeSDK::appContext.isInitialized.not()) {
            throw IllegalStateException("get AndroidID Fail. appContext is not initialized")
        }
        deviceAndroidID(appContext)
    }
    internal fun getAndroidID(): String = androidID

    /**
     * Empty until initializer gets a non-empty appID and a non-empty appSecret together. If either
     * is empty, neither is stored and the earlier pair stays.
     */
    internal var appID: String = ""
    internal var appSecret: String = ""
    internal var widgetCustomData: String = ""
    /**
     * Java callers see this method as putWidgetCustomData.
     */
    @JvmName("putWidgetCustomData")
    internal fun setWidgetCustomData(value: String) {
        widgetCustomData = value
    }
    internal var caller: CallResource? = null

    /**
     * Example: initializer(app, "id", "") keeps the old credentials but still sets the context,
     * loads settings and reports success.
     */
    @JvmStatic
    @JvmOverloads
    fun initializer(
        application: Application?,
        appID: String = "",
        appSecret: String = "",
        initializationListener: InitializationListener? = null
    ) {
        LogTracer.d { "$TAG initializer called with appID=${appID}, appSecret=${if (appSecret.isNotEmpty()) "******" else ""}" }
        // A null application fails with EXCEPTION before any state changes.
        if (application == null) {
            LogTracer.e { "$TAG initializer failed: application is null" }
            initializationListener?.onFailure(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            return
        }
        if (appID.isNotEmpty() && appSecret.isNotEmpty()) {
            this.appID = appID
            this.appSecret = appSecret
            LogTracer.d { "$TAG App credentials set" }
        }
        // Any exception from loading settings or from registration goes to onFailure. appContext
        // is already assigned by then, so androidID can still resolve after a failure.
        try {
            this.appContext = application
            LogTracer.d { "$TAG appContext initialized" }
            Settings.retrieveProperties(application)
            LogTracer.d { "$TAG Properties retrieved" }
            // Each successful call registers a new callbacks instance, so calling initializer
            // twice registers two.
            application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
            LogTracer.d { "$TAG ActivityLifecycleCallbacks registered" }
            initializationListener?.onSuccess()
            LogTracer.d { "$TAG initializer success callback invoked" }
        } catch (e: Exception) {
            LogTracer.e { "$TAG initializer Exception: $e" }
            initializationListener?.onFailure(e)
        }
    }

    internal var logTraceValue: Boolean = false
        private set
    @JvmStatic
    fun setLogTrace(logTrace: Boolean) = apply {
        LogTracer.d { "$TAG LogTrace usage set to $logTrace" }
        logTraceValue = logTrace
    }

    internal var namValue: Boolean = false
        private set
    @JvmStatic
    fun setNamMode(namMode: Boolean) = apply {
        LogTracer.d { "$TAG sNamMode set to $namMode" }
        namValue = namMode
    }

    /**
     * The property named setDevelopMode holds the flag. The function of the same name writes it.
     */
    internal var setDevelopMode: Boolean = false
        private set
    @JvmStatic
    fun setDevelopMode(developMode: Boolean) = apply {
        LogTracer.d { "$TAG DevelopMode set to $developMode" }
        setDevelopMode = developMode
    }

    /**
     * Only the most recent listener is kept. webRequestExchange does nothing while this is null.
     */
    internal var cashExchangeListener: ICashExchangeListener? = null
    @JvmStatic
    fun setCashExchangeListener(cashExchangeListener: ICashExchangeListener) {
        LogTracer.d { "$TAG CashExchangeListener set" }
        PointHomeSDK.cashExchangeListener = cashExchangeListener
    }

    private var iFrameEventListener: IFrameEventListener? = null
    @JvmStatic
    fun setIFrameEventListener(iFrameEventListener: IFrameEventListener) {
        LogTracer.d { "$TAG IFrameEventListener set" }
        PointHomeSDK.iFrameEventListener = iFrameEventListener
    }

    private var systemEventListener: ISystemEventListener? = null
    @JvmStatic
    fun setSystemEventListener(systemEventListener: ISystemEventListener?) {
        LogTracer.d { "$TAG SystemEventListener set" }
        PointHomeSDK.systemEventListener = systemEventListener
    }

    internal var serviceAbleListener: IServiceAbleListener? = null
    @JvmStatic
    fun setServiceAbleListener(serviceAbleListener: IServiceAbleListener?) {
        LogTracer.d { "$TAG ServiceAbleListener set" }
        PointHomeSDK.serviceAbleListener = serviceAbleListener
    }

    /**
     * Activities are held as weak keys, so an entry can disappear once its activity is collected.
     * register and unregister lock on the object around changes.
     */
    private val registry = WeakHashMap<Activity, MutableList<SdkLifecycleObserver>>()
    internal fun getSdkObservers(activity: Activity): List<SdkLifecycleObserver> {
        // Returns a copy, so adds or removes made during dispatch do not affect the list being
        // iterated. Returns an empty list for an activity with no entry.
        return registry[activity]?.toList() ?: emptyList()
    }

    @Synchronized
    internal fun register(activity: Activity, sdkObserver: SdkLifecycleObserver) {
        LogTracer.d { "$TAG Registering SdkLifecycleObserver for activity=${activity.localClassName}" }
        // The list is created on the first registration. Registering the same observer twice
        // stores it twice.
        val list = registry.getOrPut(activity) { mutableListOf() }
        list.add(sdkObserver)
        LogTracer.d { "$TAG Current observers count for activity=${activity.localClassName}: ${list.size}" }
    }

    @Synchronized
    internal fun unregister(activity: Activity, sdkObserver: SdkLifecycleObserver) {
        LogTracer.d { "$TAG Unregistering SdkLifecycleObserver for activity=${activity.localClassName}" }
        // remove drops only the first matching entry. The activity's key is removed once its list
        // is empty, so no empty lists are kept.
        registry[activity]?.remove(sdkObserver)
        if (registry[activity]?.isEmpty() == true) {
            registry.remove(activity)
            LogTracer.d { "$TAG Removed all observers for activity=${activity.localClassName}" }
        }
    }

    // 외부 전송
    fun requestServiceAble(userKey: String, callback: (Boolean, String?) -> Unit) {
        LogTracer.d { "$TAG requestServiceAble called with userKey=$userKey, listener is null? : ${serviceAbleListener == null}" }
        serviceAbleListener?.serviceAbleEvent(userKey, callback)
    }

    internal fun webRequestExchange(transactionID: String, onCompleted: (String) -> Unit) {
        LogTracer.d { "$TAG webRequestExchange called with transactionID=$transactionID, listener is null? : ${cashExchangeListener == null}" }
        // onCompleted runs only if the listener calls it.
        cashExchangeListener?.onRequestExchange(transactionID, onCompleted)
    }

    internal fun webRequestIframeEvent(event: String) {
        LogTracer.d { "$TAG webRequestIframeEvent called with event=$event, listener is null? : ${iFrameEventListener == null}" }
        iFrameEventListener?.onIFrameEvent(event)
    }

    /**
     * Declares the JSONException that the listener may throw, so it reaches Java callers as a
     * checked exception.
     */
    @Throws(JSONException::class)
    internal fun webRequestSystemEvent(event: String) {
        LogTracer.d { "$TAG webRequestSystemEvent called with event=$event, listener is null? : ${systemEventListener == null}" }
        systemEventListener?.onSystemEvent(event)
    }

    /**
     * The values that caller may hold. caller starts as null.
     */
    enum class CallResource {
        BUTTON,
        NATIVE,
        IFRAME,
        WEB,
    }

    /**
     * Passed to SdkLifecycleObserver.onLifecycleEvent.
     */
    enum class LifecycleEvent {
        ON_CREATED,
        ON_STARTED,
        ON_RESUMED,
        ON_PAUSED,
        ON_STOPPED,
        ON_SAVE_INSTANCE_STATE,
        ON_DESTROYED,
    }

    interface InitializationListener {
        fun onSuccess()
        fun onFailure(throwable: Throwable)
    }

    interface ICashExchangeListener {
        fun onRequestExchange(transactionID: String, finalizeListener: (String) -> Unit)
    }

    interface ISystemEventListener {
        @Throws(JSONException::class)
        fun onSystemEvent(eventParams: String)
    }

    interface IFrameEventListener {
        fun onIFrameEvent(eventParams: String)
    }

    interface IServiceAbleListener {
        fun serviceAbleEvent(userKey: String, result: (Boolean, String?) -> Unit)
    }

    interface SdkLifecycleObserver {
        fun onLifecycleEvent(event: LifecycleEvent)
    }

    /**
     * As const values these strings are copied into the code that reads them when that code is
     * compiled.
     */
    const val versionName: String = "2.1.6"
    const val versionCode: String = "1"
}
