/*
 * Public entry point that passes app calls on to the SDK object and its ready instance. init and
 * initWithOptions hand the context, app id and options to initialization, catching exceptions and
 * logging their message. Calls routed through the current session do nothing, or return null,
 * until an instance is ready, while gender, birth year, listener and server type go to the SDK
 * object directly. Debug mode switches every log level and the tracking logger together.
 */
package vellezo.offerwall

import android.content.Context
import androidx.core.app.TaskStackBuilder
import co.vellezo.offerwall.lumberjack.AOLumberjack
import offerwall.ui.OfwLog

object OfwSdk {
    private var debugEnabled: Boolean = false
    /**
     * Re-read on every access, so it stays null until the SDK reports a ready instance.
     */
    private val currentSession : VellezoSdk?
        get() = VellezoSdk.getReadyInstance()

    @JvmStatic
    internal val userId : String
        get() = VellezoSdk.params.uid ?: ""

    val isDebugEnabled: Boolean
        get() = debugEnabled

    val version: String
        get() = "3.16.2"

    @JvmStatic
    fun resetSession(): ActiveAdsStore? {
        return currentSession?.getSettings()?.let {
            null
        }
    }

    @JvmStatic
    internal fun currentServerTime() : Long {
        // Local clock plus the stored server gap: local 1000 ms with gap 250 gives 1250; the gap
        // is 0 before init or when unset.
        return System.currentTimeMillis() + OfwPrefs.getLong(OfwPrefs.PrefsAccessor.PrefsKey.SERVER_TIME_GAP, 0)
    }

    @JvmStatic
    internal val sessionKey: String?
        get() = currentSession?.params?.appId

    @JvmStatic
    @Synchronized
    fun init(context: Context?, appId: String?) {
        initWithOptions(context, appId, null)
    }

    @JvmStatic
    @Synchronized
    fun initWithOptions(context: Context?, appId: String?, options: String?) {
        // A null context returns before initialization, without logging.
        context ?: return
        try {
            VellezoSdk.initialize(context, appId, options)
        } catch (e: Exception) {
            OfwLog.log("error= %s", e.message)
        }
    }

    @JvmStatic
    fun setBirthYear(birthYear: Int) {
        VellezoSdk.setBirthYear(birthYear)
    }

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugEnabled = enabled
        OfwLog.verboseMode = enabled
        OfwLog.debugMode = debugEnabled
        OfwLog.infoMode = debugEnabled
        OfwLog.warningMode = debugEnabled

        AOLumberjack.getInstance()?.setDebugEnable(debugEnabled)
    }

    @JvmStatic
    fun setGender(gender: Gender) {
        VellezoSdk.setGender(gender)
    }

    @JvmStatic
    fun setTrackingEnabled(enabled: Boolean) {
        currentSession?.isDebugEnabled = enabled
    }

    @JvmStatic
    fun setListener(listener: InitListener?) {
        VellezoSdk.setInitListener(listener)

    }

    @JvmStatic
    fun setServer(server: VellezoEnvironment) {
        VellezoSdk.serverType = server
    }

    @JvmStatic
    fun setUserData(uid: String?) {
        currentSession?.setUid(uid)
    }

    @JvmStatic
    fun showOfferwall() {
        // Opens the list with every optional argument null and the flag set.
        showOfferwallWith(null, true, null, null, null, null)
    }

    @JvmStatic
    fun showOfferwallWith(
        num: Int?, flag: Boolean,
        text: String?, extraText: String?, map: Map<String, String>?,
        callback: TaskStackBuilder?
    ) {
        currentSession?.openOfferList(num, flag, text, extraText, map, callback)
    }
}
