/*
 * Builds and opens the point-home screen for a host Activity. Callers chain the setters for
 * credentials, listener and keys, then call either start or showAsFloatingButton. start, on the
 * main dispatcher, fetches service data, loads app settings, which also chooses the user key,
 * validates or signs in the account and then opens the presenter activity. showAsFloatingButton
 * places a FloatingButtonLayout over the Activity content, and a click on it opens the same
 * screen. Both paths share the serviceData field, so the button reuses data that start already
 * loaded, and failures are reported through the listener's openFail rather than thrown to the
 * caller.
 */
package com.zenrovel.pointhome.builder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zenrovel.pointhome.PointHomeSDK
import com.zalsatix.aos.R
import com.zenrovel.pointhome.button.FloatingButtonLayout
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zenrovel.pointhome.core.utils.error.PointHomeErrorUnit
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.PointHomeDataValidate
import com.zenrovel.pointhome.view.PointHomeActivityPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the launch parameters collected by the fluent setters; each setter returns the same
 * instance, so the calls can be chained in any order before start or showAsFloatingButton.
 */
@Keep
class PointHomeActivityBuilder(val activity: Activity) {

    companion object {
        private const val TAG = "[PointHomeActivityBuilder]"

        /**
         * Static entry point for Java callers; it is equivalent to calling the constructor.
         */
        @JvmStatic
        fun with(activity: Activity): PointHomeActivityBuilder {
            return PointHomeActivityBuilder(activity)
        }
    }

    /**
     * Set only together with appSecret through appCredentials, and passed unchanged to
     * PointHomeService.initServiceData.
     */
    internal var appID: String = ""
        private set
    internal var appSecret: String = ""
        private set
    internal var listener: DashboardStateListener? = null
        private set
    internal var serviceKey: String? = null
        private set
    internal var userKey: String? = null
        private set
    /**
     * Filled by start or showAsFloatingButton and read afterwards by prepareSetting and
     * prepareAccount, which treat a null value as an error.
     */
    internal var serviceData: PointHomeServiceData? = null
        private set

    fun appCredentials(appID: String, appSecret: String): PointHomeActivityBuilder {
        this.appID = appID
        this.appSecret = appSecret
        return this
    }

    fun listener(listener: DashboardStateListener?): PointHomeActivityBuilder {
        this.listener = listener
        return this
    }

    fun serviceKey(serviceKey: String?): PointHomeActivityBuilder {
        this.serviceKey = serviceKey
        return this
    }

    fun userKey(userKey: String?): PointHomeActivityBuilder {
        this.userKey = userKey
        return this
    }

    /**
     * Runs on Dispatchers.Main, so the activity launch and every openFail call happen on the main
     * thread. The scope is created here and not kept, so the caller has no handle to cancel it.
     * Settings are loaded before the account step, and any PointHomeError thrown by either step
     * ends the flow with that same error passed to openFail.
     */
    fun start() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                serviceData = PointHomeService.initServiceData(appID, appSecret)
                val data = serviceData

                if (data != null) {
                    prepareSetting()
                    prepareAccount()
                    // The label is required because inside the coroutine an unqualified launch
                    // would resolve to the coroutine builder instead of the private method below.
                    this@PointHomeActivityBuilder.launch(data, listener, serviceKey, activity)
                } else {
                    LogTracer.i { "[PointHomeActivityBuilder] serviceData is null" }
                    listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                }
            } catch (error: PointHomeError) {
                LogTracer.e { error.toString() }
                listener?.openFail(error)
            } catch (exception: Exception) {
                LogTracer.e { "Unexpected error: $exception" }
                listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    /**
     * Unlike start, this path makes no settings or account requests. It uses userKey or, when that
     * is null, the device androidID, and if service data cannot be obtained it returns without
     * ever calling onButtonCreated.
     */
    fun showAsFloatingButton(
        position: PointF? = null,
        onButtonCreated: (FloatingButtonLayout?) -> Unit
    ) {
        val finalUserKey = userKey ?: PointHomeSDK.androidID

        if (serviceData == null) {
            serviceData = PointHomeService.initServiceData(appID, appSecret)
        }

        val data = serviceData ?: return
        PointHomeService.userKeySetting(finalUserKey, data)
        LogTracer.d { "[PointHomeActivityBuilder] _pointHomeActivity: finalUserKey = $finalUserKey" }

        // Invoked on each button click, so the presenter is launched with the data and listener
        // captured at this moment.
        val clickAction: () -> Unit = {
            launch(data, listener, serviceKey, activity)
            LogTracer.d { "[PointHomeActivityBuilder] _pointHomeActivity: clickAction" }
        }
        val initErrorAction: () -> Unit = {
            listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
        }

        val manager = FloatingButtonManager(
            activity = activity,
            serviceData = data,
            position = position,
            onError = initErrorAction,
            onClick = clickAction
        )

        manager.start(onButtonCreated)
    }

    /**
     * Owns one floating button for one Activity and registers itself as an SDK lifecycle observer,
     * so that it can refresh the button when the Activity resumes and drop it when the Activity is
     * destroyed.
     */
    class FloatingButtonManager(
        private val activity: Activity,
        private val serviceData: PointHomeServiceData,
        private val position: PointF?,
        private val onError: () -> Unit,
        private val onClick: () -> Unit
    ) : PointHomeSDK.SdkLifecycleObserver {

        private var floatingButton: FloatingButtonLayout? = null
        /**
         * Suppresses the refresh on the first ON_RESUMED after creation. A click also clears it,
         * so returning from the opened screen always triggers a refresh.
         */
        var isFirst = true

        override fun onLifecycleEvent(event: PointHomeSDK.LifecycleEvent) {
            when (event) {
                PointHomeSDK.LifecycleEvent.ON_RESUMED -> {
                    if (isFirst) {
                        isFirst = false
                        return
                    }
                    floatingButton?.floatingButtonRefresh()
                }

                PointHomeSDK.LifecycleEvent.ON_DESTROYED -> {
                    // Releases the view reference and stops observing, so a destroyed Activity
                    // receives no further callbacks from this manager.
                    floatingButton = null
                    PointHomeSDK.unregister(activity, this)
                }

                else -> {}
            }
        }

        /**
         * Registration happens before any view work and is kept even if an exception follows. Any
         * failure while building the UI is logged and reported as onButtonCreated(null).
         */
        fun start(onButtonCreated: (FloatingButtonLayout?) -> Unit) {
            PointHomeSDK.register(activity, this)

            try {
                val parentViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
                    ?: throw Exception("not support ui")

                val decorView = activity.window.decorView
                val rootInsets = ViewCompat.getRootWindowInsets(decorView)
                val systemBarsInsets = rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

                LogTracer.d { "rawInsets: left=${systemBarsInsets.left}, top=${systemBarsInsets.top}, right=${systemBarsInsets.right}, bottom=${systemBarsInsets.bottom}" }

                // Host padding counts as covering the bars only when it is nonzero and at least
                // the inset. For example, paddingTop 63 with a top inset of 63 counts as applied,
                // while paddingTop 0 never does, even when the inset is also 0.
                val paddingTopApplied = (parentViewGroup.paddingTop != 0) && parentViewGroup.paddingTop >= systemBarsInsets.top
                val paddingBottomApplied = (parentViewGroup.paddingBottom != 0) && parentViewGroup.paddingBottom >= systemBarsInsets.bottom

                // The container is looked up by id before being created, so repeated calls reuse
                // one container instead of stacking new ones on the content view.
                val containerLayout = parentViewGroup.findViewById<FrameLayout>(R.id.ph_sdk_container)
                    ?: FrameLayout(activity).apply {
                        id = R.id.ph_sdk_container
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // Lets children of the content view draw into the parent's padding area.
                        parentViewGroup.clipToPadding = false
                        parentViewGroup.addView(this)
                    }

                LogTracer.d {
                    "parentViewGroup InsetState: topApplied=$paddingTopApplied, value: ${parentViewGroup.paddingTop} bottomApplied=$paddingBottomApplied, value: ${parentViewGroup.paddingBottom}"
                }

                // The host layout does not pad for the system bars, so the container does it itself
                if (!paddingTopApplied || !paddingBottomApplied) {
                    ViewCompat.setOnApplyWindowInsetsListener(containerLayout) { view, windowInsets ->
                        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                        LogTracer.d { "onApplyWindowInsets: left=${systemBars.left}, top=${systemBars.top}, right=${systemBars.right}, bottom=${systemBars.bottom}" }
                        LogTracer.d { "before padding: paddingLeft=${view.paddingLeft}, paddingTop=${view.paddingTop}, paddingRight=${view.paddingRight}, paddingBottom=${view.paddingBottom}" }
                        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                        LogTracer.d { "after padding: paddingLeft=${view.paddingLeft}, paddingTop=${view.paddingTop}, paddingRight=${view.paddingRight}, paddingBottom=${view.paddingBottom}" }
                        // Consuming the insets stops them from reaching the button, because the
                        // container's own padding already keeps it out of the system bars.
                        WindowInsetsCompat.CONSUMED
                    }

                    // Asks for a fresh inset pass so the listener also runs when the view
                    // hierarchy has already received its insets.
                    ViewCompat.requestApplyInsets(containerLayout)
                }

                val newButton = FloatingButtonLayout(activity, serviceData).apply {
                    onInitError = { onError() }
                    setOnClickListener {
                        // Clearing isFirst here means the resume that follows returning from the
                        // opened screen refreshes the button.
                        this@FloatingButtonManager.isFirst = false
                        onClick()
                    }
                }

                // Removing the old views first keeps exactly one button in the container, even
                // when this method is called again.
                containerLayout.removeAllViews()
                containerLayout.addView(newButton)
                floatingButton = newButton

                // The passed position wins only when both stored coordinates equal 10f; otherwise
                // the stored PrefRepository values are used. For example, a stored value of (10f,
                // 10f) with position (200f, 400f) gives (200f, 400f), while a stored value of
                // (50f, 10f) gives (50f, 10f).
                val finalPosition = if (position != null && PrefRepository.FloatingButton.positionX == 10f && PrefRepository.FloatingButton.positionY == 10f) {
                    position
                } else {
                    PointF(
                        PrefRepository.FloatingButton.positionX,
                        PrefRepository.FloatingButton.positionY
                    )
                }

                // Posted to the parent's queue, so the position is applied after this call returns
                // and the new views have been added.
                parentViewGroup.post {
                    newButton.floatingViewHolder.setButtonPosition(finalPosition)
                }

                onButtonCreated(newButton)

            } catch (e: Exception) {
                LogTracer.e { "[FloatingButtonManager] Exception while showing button: ${e.message}" }
                onButtonCreated(null)
            }
        }
    }

    /**
     * When isNeededLogin is false, the stored account data is validated; otherwise a sign-in
     * request is made. A failed result throws its own error, or the generic EXCEPTION unit when
     * the result carries none.
     */
    private suspend fun prepareAccount() {
        val data = serviceData ?: run {
            LogTracer.i { "[PointHomeActivityBuilder] serviceData is null" }
            throw PointHomeError.of(PointHomeErrorUnit.EXCEPTION)
        }

        val accountResult = if (!PointHomeDataValidate.isNeededLogin(data)) {
            LogTracer.i { "[PointHomeActivityBuilder] 저장된 회원정보가 있어요. 검증할께요." }
            PointHomeDataValidate.dataValidateRequest(data)
        } else {
            LogTracer.i { "[PointHomeActivityBuilder] 저장된 회원정보가 없어요. 로그인할께요." }
            PointHomeDataValidate.signInRequest(data)
        }

        if (!accountResult.isSuccess) {
            LogTracer.i { "[PointHomeActivityBuilder] _pointHomeActivity: 회원정보 조회에 실패했어요" }
            throw accountResult.error ?: PointHomeError.of(PointHomeErrorUnit.EXCEPTION)
        }
    }

    /**
     * Must run after serviceData is set. It fetches app settings and then requires
     * data.appSettingData to be present before choosing the user key.
     */
    private suspend fun prepareSetting() {
        val data = serviceData ?: run {
            LogTracer.i { "[PointHomeActivityBuilder] serviceData is null" }
            throw PointHomeError.of(PointHomeErrorUnit.EXCEPTION)
        }

        val settingResult = PointHomeDataValidate.appSettingRequest(data)
        if (!settingResult.isSuccess) {
            LogTracer.i { "[PointHomeActivityBuilder] _pointHomeActivity: 설정 조회에 실패했어요" }
            throw settingResult.error ?: PointHomeError.of(PointHomeErrorUnit.EXCEPTION)
        }

        val appSettingData = data.appSettingData ?: throw PointHomeError.of(PointHomeErrorUnit.EXCEPTION)

        // Channeling settings require a caller-supplied userKey and fail with INVALID_USERKEY when
        // it is null. Without channeling, the device androidID is used and any userKey set on the
        // builder is ignored.
        if (appSettingData.isChanneling) {
            val finalUserKey = if (appSettingData.isChanneling) userKey else null
            if (finalUserKey == null) {
                LogTracer.i { "[PointHomeActivityBuilder] 채널링 설정인데, userKey가 없어요" }
                throw PointHomeError.of(PointHomeErrorUnit.INVALID_USERKEY)
            }

            PointHomeService.userKeySetting(finalUserKey, data)
            LogTracer.i { "[PointHomeActivityBuilder] 채널링 설정에 성공했어요" }
        } else {
            PointHomeService.userKeySetting(PointHomeSDK.androidID, data)
            LogTracer.i { "[PointHomeActivityBuilder] 게스트 설정에 성공했어요" }
        }
    }

    /**
     * Resolves the page URL, then starts PointHomeActivityPresenter with that URL, the service
     * data and a result receiver wrapping the listener. An empty URL, a missing activity or any
     * other exception is reported through openFail instead of propagating.
     */
    private fun launch(
        serviceData: PointHomeServiceData,
        listener: DashboardStateListener?,
        extraServiceKey: String?,
        context: Context
    ) {
        val receiver = AdLinkResult(Handler(Looper.getMainLooper()), listener)

        try {
            var resultURL = ""

            try {
                // No key opens the pointhome page; in develop mode a key containing "192" is used
                // as the host of an http URL; any other key is looked up in the openPage JSON and
                // yields "" when absent.
                resultURL = if (extraServiceKey.isNullOrEmpty()) {
                    serviceData.appSettingData?.openPage?.pointhome.orEmpty()
                } else if (PointHomeSDK.setDevelopMode && extraServiceKey.contains("192")) {
                    "http://$extraServiceKey"
                } else {
                    serviceData.appSettingData?.openPage?.raw
                        ?.let { JSONObject(it).toStringValue(extraServiceKey, "") }
                        ?: resultURL
                }
            } catch (e: JSONException) {
                LogTracer.e { "Failed to parse page URL from JSON. $e" }
            }

            if (!resultURL.isNullOrEmpty()) {
                val intent = Intent(context, PointHomeActivityPresenter::class.java).apply {
                    putExtra("serviceKey", resultURL)
                    putExtra("serviceData", serviceData)
                    putExtra("extra_result_receiver", receiver)
                }
                // Emits the warning on every launch in which either debug flag is on, whatever the
                // page URL.
                if (PointHomeSDK.logTraceValue || PointHomeSDK.setDevelopMode) {
                    Log.w("DevWarning", "================================================")
                    Log.w("DevWarning", "경고: 개발 전용 기능이 활성화되었습니다.")
                    Log.w("DevWarning", "릴리즈시 setLogTrace, setDevelopMode값이 false로 설정되어야 합니다.")
                    Log.w("DevWarning", "================================================")
                }
                // The context is the builder's Activity, so no new-task flag is added to the
                // intent.
                context.startActivity(intent)
            } else {
                LogTracer.w { "Failed to launch: Page URL is null or empty" }
                listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION, "Page URL is null or empty"))
            }
        } catch (exception: android.content.ActivityNotFoundException) {
            LogTracer.e { "Activity not found. Did you register PointHomeActivityPresenter in AndroidManifest.xml? $exception" }
            listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION, "Activity not registered in Manifest"))
        } catch (exception: Exception) {
            LogTracer.e { "Failed to launch PointHomeActivity: $exception" }
            listener?.openFail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION, exception.message ?: "Unknown launch error"))
        }
    }
}
