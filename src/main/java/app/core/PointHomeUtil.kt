/*
 * Wraps an external rewards SDK behind static calls. It initializes the SDK with app credentials,
 * opens its dashboard, embeds widgets into host views, reads a user's balance and gettable count,
 * and submits withdrawals. SDK callbacks are turned into the app's own callback interfaces or into
 * broadcast actions sent through IntentBroadcaster. Some widget events also write widget heights
 * and open flags into AppPreferences. The system-event listener is registered only inside
 * initialize. The dialogType and dialogMessage fields hold shared state: dialog events fill them
 * just before broadcasting, so a receiver of that broadcast can read them from this object.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.builder.DashboardStateListener
import com.zenrovel.pointhome.builder.IViewCallback
import com.zenrovel.pointhome.builder.PointHomeActivityBuilder
import com.zenrovel.pointhome.builder.PointHomeService
import com.zenrovel.pointhome.builder.PointHomeWidget
import com.zenrovel.pointhome.builder.UserProfileCallback
import com.zenrovel.pointhome.builder.WidgetEventListener
import com.zenrovel.pointhome.core.utils.error.PointHomeError
import com.zalsatix.library.support.logger.LogTracker
import com.zalsatix.library.support.util.JSONUtils
import org.json.JSONObject
import prefs.AppPreferences

/**
 * 포인트홈 유틸리티
 */
object PointHomeUtil {

    /**
     * Widget Type
     */
    enum class WidgetType {
        /**
         * Selects which remote-config widget id openWidget sends. Only CLICK_AD and NAVER_PLACE_AD
         * map to a configured id; MAIN, OFFERWALL and GAME all send an empty id.
         */
        MAIN, CLICK_AD, NAVER_PLACE_AD, OFFERWALL, GAME
    }

    /**
     * ServiceKey
     */
    enum class ServiceKey(val value: String?) {
        /**
         * Each constant carries the key string handed to the SDK. NONE carries null:
         * startDashboard passes that null to the builder unchanged, while openWidget turns it into
         * an empty string through orEmpty.
         */
        NONE(null), SUPPORT("support"), OFFERWALL("offerwall"), NOTICE("notice"), GAME("game"), HISTORY("history")
    }

    /**
     * 초기화
     *
     * @param application Application Instance
     * @param appID App ID
     * @param appSecret App Secret
     */
    @JvmStatic
    fun initialize(application: Application, appID: String, appSecret: String) {
        // Success or failure of initialization is only logged and is never reported back to the
        // caller. The log, develop-mode and system-event calls below run right after this call,
        // whatever the listener later reports.
        PointHomeSDK.initializer(
            application,
            appID,
            appSecret,
            object : PointHomeSDK.InitializationListener {
                override fun onFailure(error: Throwable) {
                    LogTracker.i { "PointHomeUtil -> init -> InitializationListener::onFailure { error: ${error.message} }" }
                }

                override fun onSuccess() {
                    LogTracker.i { "PointHomeUtil -> init -> InitializationListener::onSuccess" }
                }
            },
        )

        // setLogTrace(): 로그확인
        PointHomeSDK.setLogTrace(logTrace = true)

        // Log tracing is switched on and develop mode off on every initialize call; no parameter
        // changes either setting.
        PointHomeSDK.setDevelopMode(developMode = false)

        // SystemEvent 설정
        registerSystemEvents(application)
    }

    /**
     * PointHome 대시보드 호출
     */
    @JvmStatic
    fun startDashboard(activity: Activity, userID: String, serviceKey: ServiceKey, listener: DashboardStateListener) {
        // Launches the dashboard as a one-off activity. The listener is attached to this launch
        // only, unlike setDashboardListener, which sets it on a widget object.
        LogTracker.i { "PointHomeUtil -> makeActivityBuilder { userID: $userID, serviceKey: ${serviceKey.value}" }
        PointHomeActivityBuilder.with(activity)
            .userKey(userID)
            .serviceKey(serviceKey.value)
            .listener(listener)
            .start()
    }

    /**
     * 함께 GET 위젯 생성
     */
    @JvmStatic
    fun createWidget(activity: Activity, widgetView: ViewGroup?, userID: String, resultCallBack: IViewCallback) {
        // A null widgetView skips the builder entirely, so nothing is created and resultCallBack
        // is never invoked; only this log line runs.
        LogTracker.i { "PointHomeUtil -> makeWidgetBuilder { view: $widgetView,  userID: $userID }" }
        widgetView?.apply {
            // The SDK is given the host ViewGroup itself (this inside apply) and reports the
            // outcome through resultCallBack rather than a return value.
            PointHomeService.pointHomeWidgetBuilder(
                activity = activity,
                view = this,
                userKey = userID,
                resultCallBack = resultCallBack,
            )
        }
    }

    /**
     * Widget 서비스 열기
     */
    @JvmStatic
    fun openWidget(widget: WidgetType, pointHomeWidget: PointHomeWidget?, actionId: String?, serviceKey: ServiceKey) {
        // The id is read from remote config on each call, so a config refresh changes the id used
        // by the next open. Example: openWidget(CLICK_AD, w, null, OFFERWALL) sends key
        // "offerwall", clickADWidgetID and an empty actionID.
        val widgetId = when (widget) {
            WidgetType.CLICK_AD -> RemoteConfigLoader.getPointHomeConfig().clickADWidgetID
            WidgetType.NAVER_PLACE_AD -> RemoteConfigLoader.getPointHomeConfig().naverShoppingADWidgetID
            WidgetType.MAIN, WidgetType.OFFERWALL, WidgetType.GAME -> ""
        }
        LogTracker.i { "PointHomeUtil<${widget.name}> -> open -> { ClickAD-widgetID: $widgetId , actionID: $actionId, serviceKey: ${serviceKey.value} }" }
        // A null widget means nothing is opened. A null actionId and the NONE key both reach the
        // SDK as empty strings.
        pointHomeWidget?.serviceStart(
            key = serviceKey.value.orEmpty(),
            widgetID = widgetId,
            actionID = actionId.orEmpty(),
        )
    }

    /**
     * Counterpart of openWidget; a null widget is ignored.
     */
    @JvmStatic
    fun stopWidgetService(pointHomeWidget: PointHomeWidget?) {
        LogTracker.i { "PointHomeUtil -> ClickAD::close" }
        pointHomeWidget?.apply {
            serviceStop()
        }
    }

    /**
     * 대시보드 생성 Callback
     */
    @JvmStatic
    fun setDashboardListener(widget: PointHomeWidget?, callback: WidgetStateCallback) {
        // Assigning the property replaces any listener set earlier on this widget. Each of the
        // three SDK events maps to exactly one WidgetStateCallback method. With a null widget,
        // nothing is set and the callback never fires.
        widget?.dashboardStateListener = (
            object : DashboardStateListener {
                override fun dashboardClose(caller: PointHomeSDK.CallResource) {
                    LogTracker.i { "PointHomeUtil  -> openListener::dashboardClose { caller.name: ${caller.name} }" }
                    callback.onClosed()
                }

                override fun dashboardOpen(caller: PointHomeSDK.CallResource) {
                    LogTracker.i { "PointHomeUtil  -> openListener::dashboardOpen { caller.name: ${caller.name} }" }
                    callback.onOpened()
                }

                // The error's message, type and code are logged at error level, but the caller
                // only receives onOpenFailed, with no error details.
                override fun openFail(reason: PointHomeError) {
                    LogTracker.e {
                        """
                        PointHomeUtil -> openListener::openFail {
                        Error Message: ${reason.message},
                        Error Type: ${reason.errorType},
                        Error Code: ${reason.errorCode}
                        }
                    """.trimIndent()
                    }
                    callback.onOpenFailed()
                }
            }
        )
    }

    /* 포인트홈 SDK 가 닫히는 시점 콜백 */
    interface WidgetStateCallback {
        /**
         * onClosed, onOpened and onOpenFailed correspond to dashboardClose, dashboardOpen and
         * openFail in setDashboardListener.
         */
        fun onClosed()
        fun onOpened()
        fun onOpenFailed()
    }

    // resource
    data class UserResources(val goldenTicket: Int, val balance: Int)

    /**
     * Reads button.gettableCash and cash.balance as ints. For example,
     * {"button":{"gettableCash":3},"cash":{"balance":1200}} yields UserResources(3, 1200). A
     * missing object or key, or a non-numeric value, raises JSONException, which is rethrown as
     * "JSON Parsing Error". Any other exception is rethrown as "Unexpected Error". Both wrappers
     * keep the original cause.
     */
    @Throws(Exception::class)
    private fun parseUserResources(response: String): UserResources {
        try {
            val jsonObject = JSONObject(response)
            val goldenTicket = jsonObject.getJSONObject("button").getInt("gettableCash") // 황금열쇠
            val balance = jsonObject.getJSONObject("cash").getInt("balance") // 적립금
            return UserResources(goldenTicket, balance)
        } catch (e: org.json.JSONException) {
            throw Exception("JSON Parsing Error: ${e.localizedMessage}", e)
        } catch (e: Exception) {
            throw Exception("Unexpected Error: ${e.localizedMessage}", e)
        }
    }

    /**
     * 유저 별 포인트홈 프로필 호출
     */
    @JvmStatic
    fun fetchUserProfile(userID: String, callback: UserResourceCallback) {
        // parseUserResources reads the "cash" and "button" objects from the response, so this
        // resource list and that parser must be changed together.
        val userProfileRequest = arrayOf(
            PointHomeService.Resource.CASH,     // 적립금
            PointHomeService.Resource.BUTTON,   // 황금열쇠 카운트: 포인트 적립가능 카운트
        )
        /**
         * Callback Interface
         */
        val userProfileCallback = object : UserProfileCallback {
            override fun success(result: JSONObject) {
                // The SDK's JSONObject is serialized and parsed again by parseUserResources. Any
                // exception from that parsing is converted to onFail, so the caller always gets
                // exactly one of onSuccess or onFail from this branch.
                try {
                    /**
                     * User Profile Response-Data info
                     */
                    callback.onSuccess(parseUserResources(result.toString()))
                } catch (e: Exception) {
                    // JSON parsing failed
                    LogTracker.e { "UserProfileCallback :: fail. ${e.message}" }
                    callback.onFail()
                }
            }
            // The SDK failure path gives the caller the same bare onFail as a parse failure, so
            // callers cannot tell the two apart; only errorMessage goes to the log.
            override fun fail(reason: PointHomeError) {
                LogTracker.e { "UserProfileCallback :: fail. ${reason.errorMessage}" }
                callback.onFail()
            }
        }

        // Results reach the caller only through the callback passed in, never as a return value of
        // fetchUserProfile.
        PointHomeService.getUserProfile(
            userKey = userID,
            resources = userProfileRequest,
            profileCallback = userProfileCallback,
        )
    }

    /* 사용자 자원 (캐시 / 황금열쇠) 호출 결과 콜백 */
    interface UserResourceCallback {
        /**
         * onSuccess receives the parsed counts; onFail carries no reason.
         */
        fun onSuccess(result: UserResources)
        fun onFail()
    }

    /**
     * 출금 요청
     */
    @JvmStatic
    fun requestWithdraw(userID: String, paymentKey: String?, callback: WithdrawCallback) {
        // userID is sent as uniqueID and paymentKey as reason, and reason may be null. The SDK's
        // resultCode is forwarded without interpretation; no code is treated as success or failure
        // here.
        PointHomeService.requestWithdraw(
            uniqueID = userID,
            reason = paymentKey,
            listener = object : PointHomeService.IWithdrawListener {
                override fun onCompleted(resultCode: Int) {
                    LogTracker.i { "PointHomeUtil -> requestWithdraw::onCompleted{ resultCode: $resultCode }" }
                    callback.onCompleted(resultCode)
                }
            },
        )
    }
    /* 출금 요청 완료 콜백 */
    interface WithdrawCallback {
        /**
         * Receives the SDK's withdrawal result code unchanged.
         */
        fun onCompleted(resultCode: Int)
    }

    /**
     * SystemEventListener 설정
     * @param application Application Instance
     */
    private fun registerSystemEvents(application: Application) {
        // System events arrive as JSON strings with id, key and value fields. value is itself a
        // JSON string that some branches parse again. The id test comes first, so an event with id
        // "resource" and key "click" goes only to the resource branch.
        PointHomeSDK.setSystemEventListener(
            systemEventListener = object : PointHomeSDK.ISystemEventListener {
                override fun onSystemEvent(event: String) {
                    // id, key, value
                    LogTracker.i { "PointHomeUtil -> setSystemEventListener::onSystemEvent\n $event" }

                    // The application context is taken from the Application captured at
                    // initialize, so broadcasts from this listener do not depend on any activity.
                    with(JSONObject(event)) {
                        val context = application.applicationContext
                        // id
                        val strId = JSONUtils.getString(this, "id")
                        // key
                        val strKey = JSONUtils.getString(this, "key")
                        // value
                        val strValue = JSONUtils.getString(this, "value")

                        LogTracker.i { "PointHomeUtil -> setSystemEventListener::eventValue\n $strValue" }
                        when {
                            strId == "resource" -> {
                                // value must be a JSON object string. For example,
                                // {"goldenTicketCount":2} broadcasts the extra 2. A missing field
                                // broadcasts -1, which keeps "absent" apart from a real zero.
                                val goldenTicketCount = JSONUtils.getInt(JSONObject(strValue), "goldenTicketCount", -1)
                                IntentBroadcaster.sendBroadcastWithExtras(
                                    context = context,
                                    action = "zzal.action.pointhome.golden.ticket.count",
                                    extras = mapOf(
                                        "goldenTicketCount" to goldenTicketCount
                                    )
                                )
                            }
                            // Each recognized click name maps to one broadcast action; any other
                            // name matches no branch and sends nothing.
                            strKey == "click" -> {
                                val clickName = JSONUtils.getString(JSONObject(strValue), "name")
                                when (clickName) {
                                    "lockscreen" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.main.click.lockscreen"
                                        )
                                    }
                                    "feed" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.main.click.feed"
                                        )
                                    }
                                    "hamburger" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.main.click.hamburger"
                                        )
                                    }
                                    "game" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.main.click.game"
                                        )
                                    }
                                    "external" -> {
                                        // 외부 오퍼월
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.main.click.external.offerwall"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Widget Listener 설정
     */
    @JvmStatic
    fun setWidgetListener(context: Context?, widget: PointHomeWidget?, userId: String?) {
        // Nothing is registered if either context or widget is null; only this log line runs.
        // Otherwise the listener keeps the given context for all later broadcasts and preference
        // writes.
        LogTracker.i { "PointHomeUtil -> setWidgetEventListener" }
        context?.let {
            widget?.setWidgetEventListener( object : WidgetEventListener {
                // The close broadcast carries no widget id, so receivers cannot tell which widget
                // closed from this action alone.
                override fun onClosed() {
                    LogTracker.i { "PointHomeUtil -> setWidgetEventListener::onClosed" }
                    IntentBroadcaster.sendBroadcastAction(
                        context = context,
                        action = "zzal.action.pointhome.widget.sdk.close"
                    )
                }

                // key picks the kind of event (open, close, size, dialog, element) and id picks
                // the widget or element. Any key or id not listed here is ignored without a
                // broadcast.
                override fun onWidgetEvent(event: String) {
                    LogTracker.i { "PointHomeUtil -> setWidgetEventListener -> event: ${event}" }
                    with(JSONObject(event)) {
                        // common
                        val strKey = JSONUtils.getString(this, "key")
                        val strId = JSONUtils.getString(this, "id")
                        val strValue = JSONUtils.getString(this, "value")
                        when (strKey) {
                            "open" -> {
                                when {
                                    // The success flag and height are written to preferences
                                    // before the broadcast, so a receiver reading preferences sees
                                    // the new values. For example, {"success":true,"height":180}
                                    // stores "true" and 180, and {} stores "false" and 0. The flag
                                    // is stored as a string.
                                    strId == "buzzAD:click-carousel:small" -> {
                                        // AD
                                        val obj = JSONObject(strValue)
                                        // 데이터가 제공되지 않는 경우도 포함하여 기본값과 함께 처리
                                        val strSuccess = JSONUtils.getBoolean(obj, "success", false)
                                        val intHeight = JSONUtils.getInt(obj, "height", 0)
                                        AppPreferences.getInstance(context).setClickAdWidgetOpenSuccess(strSuccess.toString())
                                        AppPreferences.getInstance(context).setClickAdWidgetHeight(intHeight)
                                        LogTracker.e { "PointHomeUtil -> setWidgetEventListener -> { success: ${strSuccess}, height: ${intHeight} }" }
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.click.ad.widget.open"
                                        )
                                    }
                                    // Same handling as the click-ad open branch, but writes the
                                    // place-widget preference keys and sends a different action.
                                    strId == "buzzAD:mission_nplace-carousel:small" -> {
                                        // Naver 샵
                                        val obj = JSONObject(strValue)
                                        // 데이터가 제공되지 않는 경우도 포함하여 기본값과 함께 처리
                                        val strSuccess = JSONUtils.getBoolean(obj, "success", false)
                                        val intHeight = JSONUtils.getInt(obj, "height", 0)
                                        AppPreferences.getInstance(context).setNaverPlaceWidgetOpenSuccess(strSuccess.toString())
                                        AppPreferences.getInstance(context).setNaverPlaceWidgetHeight(intHeight)
                                        LogTracker.e { "PointHomeUtil -> setWidgetEventListener -> { success: ${strSuccess}, height: ${intHeight} }" }
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.navershopping.ad.widget.open"
                                        )
                                    }
                                }
                            }
                            "close" -> {
                                // Close events only broadcast; the stored success flags and
                                // heights stay as they were.
                                when {
                                    strId == "buzzAD:click-carousel:small" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.click.ad.widget.close"
                                        )
                                    }
                                    strId == "buzzAD:mission_nplace-carousel:small" -> {
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.navershopping.ad.widget.close"
                                        )
                                    }
                                }
                            }
                            "size" -> {
                                // Size events update the stored height without any broadcast, so
                                // the new value is seen only by code that reads preferences later.
                                when {
                                    strId == "buzzAD:click-carousel:small" -> {
                                        // 확장 크기 조정
                                        val obj = JSONObject(strValue)
                                        val intHeight = JSONUtils.getInt(obj, "height", 0)
                                        AppPreferences.getInstance(context).setClickAdWidgetHeight(intHeight)
                                    }
                                    strId == "buzzAD:mission_nplace-carousel:small" -> {
                                        val obj = JSONObject(strValue)
                                        val intHeight = JSONUtils.getInt(obj, "height", 0)
                                        AppPreferences.getInstance(context).setNaverPlaceWidgetHeight(intHeight)
                                    }
                                }
                            }
                            "dialog" -> {
                                when {
                                    // The type and message are stored in the shared fields before
                                    // the broadcast, and missing fields become "". Both widgets
                                    // write the same two fields, so each dialog event overwrites
                                    // what the previous one left.
                                    strId == "buzzAD:click-carousel:small" -> {
                                        /**
                                        비어있는 데이터가 전달되는 경우도 포함하여 다이어로그용 데이터를 처리 할 수 있도록 합니다.
                                        */
                                        val obj = JSONObject(strValue)
                                        val dialogType = JSONUtils.getString(obj, "type", "")
                                        val dialogMessage = JSONUtils.getString(obj, "message", "")
                                        PointHomeUtil.dialogType = dialogType
                                        PointHomeUtil.dialogMessage = dialogMessage
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.click.ad.widget.show.dialog"
                                        )
                                    }
                                    strId == "buzzAD:mission_nplace-carousel:small" -> {
                                        /**
                                        비어있는 데이터가 전달되는 경우도 포함하여 다이어로그용 데이터를 처리 할 수 있도록 합니다.
                                        */
                                        val obj = JSONObject(strValue)
                                        val dialogType = JSONUtils.getString(obj, "type", "")
                                        val dialogMessage = JSONUtils.getString(obj, "message", "")
                                        PointHomeUtil.dialogType = dialogType
                                        PointHomeUtil.dialogMessage = dialogMessage
                                        IntentBroadcaster.sendBroadcastAction(
                                            context = context,
                                            action = "zzal.action.pointhome.navershopping.ad.widget.show.dialog"
                                        )
                                    }
                                }
                            }
                            "element" -> {
                                when {
                                    // Only the element name "bottomSheet" broadcasts, and the
                                    // extra is keyed by that name itself: "bottomSheet" maps to
                                    // the render flag. Other names are ignored.
                                    strId == "offerwall" -> {
                                        val obj = JSONObject(strValue)
                                        val elementName = JSONUtils.getString(obj, "name", "")
                                        val isRenderTrue = JSONUtils.getBoolean(obj, "render", false)
                                        if (elementName == "bottomSheet") {
                                            IntentBroadcaster.sendBroadcastWithExtras(
                                                context = context,
                                                action = "zzal.action.pointhome.offerwall.ad.widget.expanded",
                                                extras = mapOf(
                                                    elementName to isRenderTrue
                                                )
                                            )
                                        }
                                    }
                                    // Only the account element named "main" triggers the landing
                                    // broadcast; other names send nothing.
                                    strId == "account" -> {
                                        val obj = JSONObject(strValue)
                                        val elementName = JSONUtils.getString(obj, "name", "")
                                        when (elementName) {
                                            "main" -> {
                                                IntentBroadcaster.sendBroadcastAction(
                                                    context = context,
                                                    action = "zzal.action.pointhome.main.landing"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    // 위젯 다이얼로그 정보
    var dialogType : String = ""
    /**
     * Starts empty, together with dialogType. Only the dialog branches of setWidgetListener write
     * these fields, and nothing here clears them.
     */
    var dialogMessage : String = ""
}
