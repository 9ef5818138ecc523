/*
 * Provides the SDK's public entry points in one singleton: builders that attach a slide-up panel
 * (optionally with a floating button) or a widget to an Activity, plus calls to withdraw an
 * account, open a dashboard screen and fetch a user profile. Most entry points first resolve
 * credentials through initServiceData, which prefers the per-call appID/appSecret and otherwise
 * falls back to the pair set on PointHomeSDK. Most then pass a user key to userKeySetting, which
 * wipes stored account data in PrefRepository when the key changes. The view builders post their
 * work to the main looper and start a DAU settings request on an IO coroutine through checkDAU.
 * They report results only through the supplied callback. pointHomeUnity parses a JSON string and
 * routes it to one of the two slider builders.
 */
package com.zenrovel.pointhome.builder

import android.app.Activity
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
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
import com.zenrovel.pointhome.network.entity.DAUFunction
import com.zenrovel.pointhome.network.entity.ProfileFunctions
import com.zenrovel.pointhome.network.entity.SessionFunctions
import com.zenrovel.pointhome.repository.PrefRepository
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import com.zenrovel.pointhome.statehelper.PointHomeDataValidate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds no mutable state of its own; per-user state lives in PrefRepository.Account, built from
 * the resolved appID, and credentials come from arguments or PointHomeSDK.
 */
object PointHomeService {
    private const val TAG = "[PointHomeService]"

    /**
     * Returns at once, and the build runs on a later main-looper pass, so the callback is always
     * asynchronous, even when called from the main thread. Any exception inside the posted block,
     * including missing credentials, reaches onBuildFailed as EXCEPTION, and the original error is
     * only logged.
     */
    @JvmStatic
    @JvmOverloads
    fun pointHomeBuilder(
        activity: Activity,
        userKey: String? = null,
        slideHeight: PointHomeSlider.SlideHeight = PointHomeSlider.SlideHeight.DEFAULT,
        appID: String = "",
        appSecret: String = "",
        iBuilderCallback: IBuilderCallback,
    ) {
        // Ensure execution on main thread
        Handler(Looper.getMainLooper()).post {
            try {
                val serviceData = initServiceData(appID, appSecret)
                // Fire-and-forget: the DAU request runs concurrently with the view build, and its
                // failure never affects the callback.
                checkDAU(serviceData)
                when {
                    // A null key falls back to PointHomeSDK.androidID, so the stored account is
                    // always bound to some key before the slider is created.
                    userKey != null -> userKeySetting(userKey = userKey, serviceData = serviceData)
                    else -> {
                        LogTracer.d { "$TAG UserKey is Null" }
                        userKeySetting(userKey = PointHomeSDK.androidID, serviceData = serviceData)
                    }
                }

                LogTracer.i { "$TAG pointHomeBuilder() Call" }

                // The Activity's content frame; findViewById yields null when no such view exists
                // yet, for example before setContentView.
                val parentViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)

                if (parentViewGroup == null) {
                    throw Exception("not support ui")
                } else {
                    // A null buttonLayout builds the panel without a floating button.
                    val pointHomeSlider = PointHomeSlider(context = activity, buttonLayout = null, openRate = slideHeight, serviceData = serviceData)
                    val decorView = activity.window.decorView
                    // Root insets are null while the decor view is not attached, and then all
                    // edges count as zero.
                    val windowInsets = ViewCompat.getRootWindowInsets(decorView)
                    val rawInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

                    LogTracer.d { "[PointHomeService] rawInsets: left=${rawInsets.left}, top=${rawInsets.top}, right=${rawInsets.right}, bottom=${rawInsets.bottom}" }

                    // An edge counts as handled only if the host already pads it by at least the
                    // system bar size. With a 63px status bar, paddingTop 63 or 80 is true, while
                    // paddingTop 0 is false even when the inset is also 0.
                    val isTopApplied = parentViewGroup.paddingTop != 0 && parentViewGroup.paddingTop >= rawInsets.top
                    val isBottomApplied = parentViewGroup.paddingBottom != 0 && parentViewGroup.paddingBottom >= rawInsets.bottom

                    // The container is found by id, so repeated builds reuse one container, and
                    // clipToPadding is changed only when the container is first created.
                    val container =
                        parentViewGroup.findViewById<FrameLayout>(R.id.ph_sdk_container)
                            ?: FrameLayout(activity).apply {
                                id = R.id.ph_sdk_container
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                parentViewGroup.clipToPadding = false
                                parentViewGroup.addView(this)
                            }
                    LogTracer.d { "[PointHomeService] parentViewGroup InsetState: topApplied=$isTopApplied, value: ${parentViewGroup.paddingTop} bottomApplied=$isBottomApplied, value: ${parentViewGroup.paddingBottom}" }

                    // If either edge is unhandled, the container pads itself on all four sides
                    // with the system bar insets. It returns CONSUMED so the slider inside does
                    // not apply them again. A new call replaces the container's previous listener.
                    if (!isTopApplied || !isBottomApplied) {
                        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            LogTracer.d { "[PointHomeService] onApplyWindowInsets: left=${systemBars.left}, top=${systemBars.top}, right=${systemBars.right}, bottom=${systemBars.bottom}" }
                            LogTracer.d { "[PointHomeService] before padding: paddingLeft=${v.paddingLeft}, paddingTop=${v.paddingTop}, paddingRight=${v.paddingRight}, paddingBottom=${v.paddingBottom}" }
                            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                            LogTracer.d { "[PointHomeService] after padding: paddingLeft=${v.paddingLeft}, paddingTop=${v.paddingTop}, paddingRight=${v.paddingRight}, paddingBottom=${v.paddingBottom}" }
                            WindowInsetsCompat.CONSUMED
                        }
                        // Forces a fresh inset dispatch, so the listener runs even when the window
                        // already dispatched insets before it was set.
                        ViewCompat.requestApplyInsets(container)
                    }
                    // Drops any slider from an earlier build, so the container holds only the
                    // newest one.
                    container.removeAllViews()
                    container.addView(pointHomeSlider)

                    // The slider handed back is already attached to the content view.
                    iBuilderCallback.onBuildCompleted(pointHomeSlider)
                }
            } catch (e: Exception) {
                LogTracer.e { "$TAG pointHomeBuilder() fail ${e.message}" }
                iBuilderCallback.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    internal const val INTERNAL_SERVICE_EXTRA = "serviceKey"
    internal const val INTERNAL_SERVICE_DATA_EXTRA = "serviceData"

    /**
     * Receives one integer code. requestWithdraw produces 1 on success and -101, -199 or -999
     * otherwise.
     */
    interface IWithdrawListener {
        fun onCompleted(code: Int)
    }

    /**
     * Runs on the caller's thread, without the main-looper post the builders use. The reason is
     * prefixed with "app_": "moving" becomes "app_moving", and null becomes "app_default".
     */
    @JvmStatic
    @JvmOverloads
    fun requestWithdraw(
        uniqueID: String,
        reason: String? = null,
        appID: String = "",
        appSecret: String = "",
        listener: IWithdrawListener,
    ) {
        try {
            val serviceData = initServiceData(appID, appSecret)
            val body = JSONObject()
                .put("uniqueID", uniqueID)
                .put("reason", "app_${reason ?: "default"}")
                .toString()
            // The login check comes first, so an empty uniqueID while isNeededLogin is true yields
            // -199, not -101.
            when {
                PointHomeDataValidate.isNeededLogin(serviceData) -> {
                    listener.onCompleted(-199)
                }
                uniqueID.isEmpty() -> listener.onCompleted(-101)
                else -> {
                    // Only this branch is asynchronous. The other outcomes call the listener
                    // before requestWithdraw returns.
                    SessionFunctions.hostRequestOnDraw(
                        serviceData = serviceData,
                        cont = body,
                        success = {
                            listener.onCompleted(1)
                        },
                        fail = { error ->
                            when (error.serverStatus) {
                                0 -> listener.onCompleted(-999)
                                499 -> listener.onCompleted(-199)
                                else -> listener.onCompleted(-999)
                            }
                        },
                    )
                }
            }
        } catch (e: Exception) {
            // Credential resolution or JSON building that throws ends here as -999.
            LogTracer.e { "requestWithdraw Exception $e" }
            listener.onCompleted(-999)
        }
    }

    @Keep
    @JvmStatic
    @JvmOverloads
    fun pointHomeActivity(
        activity: Activity,
        userKey: String? = null,
        serviceKey: String? = null,
        listener: DashboardStateListener? = null,
        appID: String = "",
        appSecret: String = "",
    ) {
        PointHomeActivityBuilder
            .with(activity = activity)
            .userKey(userKey = userKey)
            .serviceKey(serviceKey = serviceKey)
            .listener(listener = listener)
            .appCredentials(appID = appID, appSecret = appSecret)
            .start()
    }

    /**
     * Each constant carries a fixed string; getUserProfile passes the selected constants on to
     * ProfileFunctions.hostRequestProfile.
     */
    enum class Resource(val value: String) {
        PROFILE("profile"),
        CASH("cash"),
        BUTTON("button"),
        TICKET("ticket"),
        BOX("box"),
    }

    @JvmStatic
    @JvmOverloads
    fun getUserProfile(
        userKey: String?,
        resources: Array<Resource>,
        appID: String = "",
        appSecret: String = "",
        profileCallback: UserProfileCallback,
    ) {

        // Unlike in the builders, this call is not inside a try, so an INITIAL_EXCEPTION from
        // initServiceData propagates to the caller instead of reaching profileCallback.
        val serviceData = initServiceData(appID, appSecret)
        when (userKey) {
            null -> {
                LogTracer.d { "[PointHomeService] UserKey is Null." }
                userKeySetting(userKey = PointHomeSDK.androidID, serviceData = serviceData)
            }
            else -> userKeySetting(
                userKey = userKey,
                serviceData = serviceData,
            )
        }
        // When isNeededLogin is true, sign-in runs on a new IO coroutine before the profile
        // request, so that path completes asynchronously. Otherwise the request starts on the
        // caller's thread.
        if (PointHomeDataValidate.isNeededLogin(serviceData)) {
            CoroutineScope(Dispatchers.IO).launch {
                val signInResult = PointHomeDataValidate.signInRequest(serviceData = serviceData)
                if (signInResult.isSuccess) {
                    requestProfile(resources, serviceData, profileCallback)
                } else {
                    // A failed sign-in that carries no error is reported as a generic EXCEPTION.
                    val exception = signInResult.error ?: PointHomeError.of(PointHomeErrorUnit.EXCEPTION)
                    profileCallback.fail(exception)
                }
            }
        } else {
            requestProfile(resources, serviceData, profileCallback)
        }
    }

    /**
     * The spread in arrayOf(*resources) passes a new array, so later changes to the caller's array
     * do not reach the request. On failure the server error is discarded. An empty stored access
     * token reports NEED_AGREEMENT, and any other case reports EXCEPTION.
     */
    private fun requestProfile(
        resources: Array<out Resource>,
        serviceData: PointHomeServiceData,
        callback: UserProfileCallback,
    ) {
        ProfileFunctions.hostRequestProfile(
            resources = arrayOf(*resources),
            serviceData = serviceData,
            success = {
                callback.success(it)
            },
            fail = {
                val accessToken = PrefRepository.Account(serviceData.appID).accessToken
                if (accessToken.isEmpty()) {
                    callback.fail(PointHomeError.of(PointHomeErrorUnit.NEED_AGREEMENT))
                } else {
                    callback.fail(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
                }
            },
        )
    }

    /**
     * Follows the same steps as pointHomeBuilder, but it also creates a FloatingButtonLayout. That
     * layout is handed to the slider and also added to the container, and the button is then moved
     * to a chosen position.
     */
    @JvmStatic
    @JvmOverloads
    fun pointHomeFloatBuilder(
        activity: Activity,
        buttonPosition: PointF? = null,
        userKey: String? = null,
        slideHeight: PointHomeSlider.SlideHeight = PointHomeSlider.SlideHeight.DEFAULT,
        appID: String = "",
        appSecret: String = "",
        iBuilderCallback: IBuilderCallback,
    ) {
        LogTracer.d { "$TAG pointHomeFloatBuilder Call" }

        // Ensure execution on main thread
        Handler(Looper.getMainLooper()).post {
            try {
                val serviceData = initServiceData(appID, appSecret)
                checkDAU(serviceData)
                when {
                    userKey != null -> userKeySetting(userKey = userKey, serviceData = serviceData)
                    else -> {
                        LogTracer.d { "$TAG UserKey is Null" }
                        userKeySetting(userKey = PointHomeSDK.androidID, serviceData = serviceData)
                    }
                }
                LogTracer.i { "$TAG pointHomeFloatBuilder() Call" }

                val parentViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)

                if (parentViewGroup == null) {
                    throw Exception("not support ui")
                } else {
                    val floatingButtonLayout = FloatingButtonLayout(activity, serviceData)
                    val pointHomeSlider = PointHomeSlider(context = activity, buttonLayout = floatingButtonLayout, openRate = slideHeight, serviceData = serviceData)

                    val decorView = activity.window.decorView
                    val windowInsets = ViewCompat.getRootWindowInsets(decorView)
                    val rawInsets = windowInsets?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE

                    LogTracer.d { "[PointHomeService] rawInsets: left=${rawInsets.left}, top=${rawInsets.top}, right=${rawInsets.right}, bottom=${rawInsets.bottom}" }

                    val isTopApplied = parentViewGroup.paddingTop != 0 && parentViewGroup.paddingTop >= rawInsets.top
                    val isBottomApplied = parentViewGroup.paddingBottom != 0 && parentViewGroup.paddingBottom >= rawInsets.bottom

                    val container =
                        parentViewGroup.findViewById<FrameLayout>(R.id.ph_sdk_container)
                            ?: FrameLayout(activity).apply {
                                id = R.id.ph_sdk_container
                                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                parentViewGroup.clipToPadding = false
                                parentViewGroup.addView(this)
                            }
                    LogTracer.d { "[PointHomeService] parentViewGroup InsetState: topApplied=$isTopApplied, value: ${parentViewGroup.paddingTop} bottomApplied=$isBottomApplied, value: ${parentViewGroup.paddingBottom}" }

                    if (!isTopApplied || !isBottomApplied) {
                        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
                            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            LogTracer.d { "[PointHomeService] onApplyWindowInsets: left=${systemBars.left}, top=${systemBars.top}, right=${systemBars.right}, bottom=${systemBars.bottom}" }
                            LogTracer.d { "[PointHomeService] before padding: paddingLeft=${v.paddingLeft}, paddingTop=${v.paddingTop}, paddingRight=${v.paddingRight}, paddingBottom=${v.paddingBottom}" }
                            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                            LogTracer.d { "[PointHomeService] after padding: paddingLeft=${v.paddingLeft}, paddingTop=${v.paddingTop}, paddingRight=${v.paddingRight}, paddingBottom=${v.paddingBottom}" }
                            WindowInsetsCompat.CONSUMED
                        }
                        ViewCompat.requestApplyInsets(container)
                    }
                    container.removeAllViews()
                    container.addView(pointHomeSlider)
                    // Added after the slider, so in the FrameLayout the button is drawn above the
                    // panel.
                    container.addView(floatingButtonLayout)

                    // The given position is used only while the saved position is still (10, 10)
                    val position =
                        if (buttonPosition != null &&
                            PrefRepository.FloatingButton.positionX == 10.0f &&
                            PrefRepository.FloatingButton.positionY == 10.0f
                        ) {
                            buttonPosition
                        } else {
                            PointF(PrefRepository.FloatingButton.positionX, PrefRepository.FloatingButton.positionY)
                        }

                    // Applied on a later pass of the UI thread, after the button layout has been added
                    parentViewGroup.post {
                        floatingButtonLayout.floatingViewHolder.run { setButtonPosition(position) }
                    }

                    LogTracer.i { "$TAG pointHomeFloatBuilder() Complete" }
                    iBuilderCallback.onBuildCompleted(pointHomeSlider)
                }
            } catch (e: Exception) {
                LogTracer.e { "$TAG pointHomeFloatBuilder() fail ${e.message}" }
                iBuilderCallback.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    /**
     * Creates a new CoroutineScope on each call, not tied to any lifecycle, and returns
     * immediately. Both error kinds are only logged, so the request never fails its caller.
     */
    internal fun checkDAU(serviceData: PointHomeServiceData) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                LogTracer.d { "[PointHomeService] checkDAU: Requesting DAU settings" }
                DAUFunction.requestDAUSettings(serviceData = serviceData)
                LogTracer.d { "[PointHomeService] checkDAU: DAU settings request completed" }
            } catch (e: PointHomeError) {
                LogTracer.e { "[PointHomeService] checkDAU: PointHomeError occurred - ${e.errorType}" }
            } catch (e: Exception) {
                LogTracer.e { "[PointHomeService] checkDAU: Exception occurred - ${e.message ?: "Unknown error"}" }
            }
        }
    }

    /**
     * JSONObject throws on malformed text before any callback runs, and that exception propagates
     * to the caller. Every value is read as a string and converted here.
     */
    @JvmStatic
    fun pointHomeUnity(
        activity: Activity,
        resData: String,
        iBuilderCallback: IBuilderCallback,
    ) {
        val json = JSONObject(resData)

        val openType = json.toStringValue(key = "openType")
        // An empty userID becomes null, so the chosen builder falls back to
        // PointHomeSDK.androidID.
        val userID = json.toStringValue(key = "userID").let {
            if (it == "") {
                null
            } else {
                it
            }
        }
        val sliderHeight = json.toStringValue(key = "sliderHeight")
        val appID = json.toStringValue(key = "appID")
        val appSecret = json.toStringValue(key = "appSecret")
        val buttonPositionX = json.toStringValue(key = "buttonPositionX")
        val buttonPositionY = json.toStringValue(key = "buttonPositionY")

        LogTracer.e { "PointHomeService -> pointHomeUnity -> openType=$openType, userID=$userID, sliderHeight=$sliderHeight, appID=$appID / ****, buttonPosition=$buttonPositionX,$buttonPositionY" }

        // "0" selects DEFAULT and "1" selects FULL. Values such as "2", "" or "x" take the else
        // branch.
        val slideHeight: PointHomeSlider.SlideHeight = when (sliderHeight.toIntOrNull()) {
            0 -> PointHomeSlider.SlideHeight.DEFAULT
            1 -> PointHomeSlider.SlideHeight.FULL
            else -> {
                // An unknown or non-numeric height fails with INVALID_PARAM and returns before
                // openType is looked at.
                iBuilderCallback.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.INVALID_PARAM))
                return
            }
        }

        // IBuilderCallback 래퍼 클래스 생성
        val callback = object : IBuilderCallback {
            // Forwards both results unchanged to the caller's callback.
            override fun onBuildCompleted(builder: PointHomeSlider) {
                iBuilderCallback.onBuildCompleted(builder)
            }

            override fun onBuildFailed(reason: PointHomeError) {
                iBuilderCallback.onBuildFailed(reason)
            }
        }

        // The match is exact and case-sensitive: "Bottom" or "FLOAT" fall to the else branch.
        when (openType) {
            "bottom" -> {
                pointHomeBuilder(
                    activity = activity,
                    userKey = userID,
                    slideHeight = slideHeight,
                    appID = appID,
                    appSecret = appSecret,
                    iBuilderCallback = callback,
                )
            }
            "float" -> {
                // "120.5" parses to 120.5f, while "" or "abc" give null.
                val buttonX = buttonPositionX.toFloatOrNull()
                val buttonY = buttonPositionY.toFloatOrNull()
                if (buttonX == null || buttonY == null) {
                    // A button position that is not a number fails like an unknown height.
                    iBuilderCallback.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.INVALID_PARAM))
                    return
                }
                pointHomeFloatBuilder(
                    activity = activity,
                    buttonPosition = PointF(buttonX, buttonY),
                    userKey = userID,
                    slideHeight = slideHeight,
                    appID = appID,
                    appSecret = appSecret,
                    iBuilderCallback = callback,
                )
            }
            else -> {
                // An unknown or empty openType also fails, and neither builder runs.
                iBuilderCallback.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.INVALID_PARAM))
            }
        }
    }

    /**
     * Attaches to a caller-supplied view instead of the content frame. It has no shared container,
     * no inset handling and no removal of earlier children, so each call adds another widget.
     */
    @JvmStatic
    @JvmOverloads
    fun pointHomeWidgetBuilder(
        activity: Activity,
        view: ViewGroup,
        userKey: String? = null,
        appID: String = "",
        appSecret: String = "",
        resultCallBack: IViewCallback,
    ) {
        LogTracer.d { "$TAG pointHomeWidgetBuilder Call" }

        // Ensure execution on main thread
        Handler(Looper.getMainLooper()).post {
            try {
                val serviceData = initServiceData(appID, appSecret)
                checkDAU(serviceData = serviceData)
                when {
                    userKey != null -> userKeySetting(userKey = userKey, serviceData = serviceData)
                    else -> {
                        LogTracer.d { "UserKey is Null" }
                        userKeySetting(userKey = PointHomeSDK.androidID, serviceData = serviceData)
                    }
                }
                val pointHomeWidget = PointHomeWidget(activity, serviceData)
                // The presenter is added with FrameLayout params filling the parent, whatever the
                // concrete type of view is.
                view.addView(pointHomeWidget.pointHomeWidgetPresenter, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                LogTracer.i { "$TAG pointHomeWidgetBuilder() Complete" }
                // The callback receives the PointHomeWidget wrapper, not the presenter view added
                // above.
                resultCallBack.onBuildCompleted(pointHomeWidget)
            } catch (e: Exception) {
                LogTracer.e { "$TAG pointHomeWidgetBuilder() fail ${e.message}" }
                resultCallBack.onBuildFailed(PointHomeError.of(PointHomeErrorUnit.EXCEPTION))
            }
        }
    }

    /**
     * Stored account data is cleared before the new key is saved; the reverse order would wipe the
     * new key. Passing the same key again keeps the stored data. Any exception is logged and
     * swallowed.
     */
    internal fun userKeySetting(userKey: String, serviceData: PointHomeServiceData) {
        try {
            PrefRepository.Account(serviceData.appID).run {
                if (userKey != this.userKey) {
                    this.clear()
                    this.userKey = userKey
                } else {
                    LogTracer.w { "$TAG The user key is the same as before. : $userKey" }
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "$TAG ${e.message}" }
        }
    }

    /**
     * The pairs are never mixed: only a per-call appID with an empty appSecret falls back to both
     * SDK values. For example, ("a1", "") with SDK values ("s1", "k1") resolves to ("s1", "k1").
     * If neither pair is complete, INITIAL_EXCEPTION is thrown.
     */
    internal fun initServiceData(appID: String, appSecret: String): PointHomeServiceData {
        return when {
            appID.isNotEmpty() && appSecret.isNotEmpty() -> {
                LogTracer.d { "$TAG initServiceData $appID / ****" }
                PointHomeServiceData(appID = appID, appSecret = appSecret)
            }

            PointHomeSDK.appID.isNotEmpty() && PointHomeSDK.appSecret.isNotEmpty() -> {
                LogTracer.d { "$TAG initServiceData ${PointHomeSDK}.appID / ${PointHomeSDK}.appSecret" }
                PointHomeServiceData(appID = PointHomeSDK.appID, appSecret = PointHomeSDK.appSecret)
            }
            else -> throw PointHomeError.of(PointHomeErrorUnit.INITIAL_EXCEPTION)
                .also { LogTracer.e { "$TAG initServiceData error: SDK appID/appSecret is not set!" } }
        }
    }

    /**
     * Only delegates to PointHomeSDK.setWidgetCustomData. It needs no credentials or user key.
     */
    fun setGamePlayCustomData(value: String) {
        PointHomeSDK.setWidgetCustomData(value)
    }
}
