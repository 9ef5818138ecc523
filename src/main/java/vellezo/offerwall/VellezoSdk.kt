/*
 * A single object holds the offerwall's process-wide state: a weakly held application context, the
 * user parameters, the ad repository, the server URLs and the UI classes screens use. initialize
 * must run first; it stores the application context and calls setupSdk, which loads saved
 * preferences, builds params and a fresh repository, and registers an install receiver and
 * lifecycle callbacks. Setters for uid, gender and birth year write through to params and to
 * persisted user preferences, and mark caches dirty or reset defaults. Navigation methods build
 * intents, often through DeepLinkRouter, and start them from the application context with a
 * new-task flag. Participation, click completion, impressions and uid agreement go through
 * reactive calls whose results are logged or handed to listeners.
 */
package vellezo.offerwall

import vellezo.offerwall.OfwPrefs.PrefsAccessor.PrefsKey
import adlist.AdListFragment
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import api.ClickApi
import api.InstallMode
import api.JoinMode
import network.AdTarget
import bridge.WebFragment
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.Participate
import co.vellezo.offerwall.data.repo.TrackingRepository
import co.vellezo.offerwall.data.repo.TrackingRepositoryImpl
import co.vellezo.offerwall.data.source.AdRepository
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.data.source.local.LocalBannerDataSourceImpl
import co.vellezo.offerwall.data.source.local.MemoryCacheAdDataSource
import co.vellezo.offerwall.data.source.remote.CSServerAdDataSource
import co.vellezo.offerwall.data.source.remote.RemoteLogicListDataSourceImpl
import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSource
import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSourceImpl
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.module.PubAppModule
import co.vellezo.offerwall.receivers.InstallReceiver
import co.vellezo.offerwall.ui.DefaultErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.DefaultPrepareView
import co.vellezo.offerwall.ui.activity.VellezoDialogActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import co.vellezo.offerwall.ui.base.detail.DetailFragment
import com.google.gson.GsonBuilder
import offerwall.ui.OfwLog
import preference.PreferenceHelper
import retrofit2.HttpException
import storage.UserPrefs
import tracker.AdTracker
import util.UrlUtils
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Semaphore
import javax.crypto.NoSuchPaddingException

object VellezoSdk {
    var isFeatureEnabled: Boolean = false
        private set

    var currentActivity: AppCompatActivity? = null
        private set

    /**
     * Held weakly so this object does not keep the context alive; isContextReady only tests that
     * it was assigned, and appContext can still return null once the referent is cleared.
     */
    private lateinit var applicationContext: WeakReference<Context>

    /**
     * Assigned in setupSdk; setUid, setBirthYear and setGender return early while it is
     * uninitialized.
     */
    lateinit var params: VellezoParams

    private var initListener: InitListener? = null
    private var installReceiver: InstallReceiver? = null

    var isDebugEnabled: Boolean = false

    var icon: Drawable? = null
        private set

    /**
     * A default repository exists from class load, but setupSdk replaces it with a new instance,
     * so a reference taken before initialize points at the old one.
     */
    var adRepository: AdRepository =
        AdRepository(
            MemoryCacheAdDataSource(),
            CSServerAdDataSource(),
            LocalBannerDataSourceImpl(),
            RemoteLogicListDataSourceImpl(),
        )
        private set

    private val trackingRemoteDataSource: TrackingRemoteDataSource by lazy { TrackingRemoteDataSourceImpl() }

    /**
     * Created on first access and built on the lazily created remote source above, so both share
     * one instance.
     */
    val trackingRepository: TrackingRepository by lazy { TrackingRepositoryImpl(trackingRemoteDataSource) }

    /**
     * Read here for the deep-link lookup in openOfferList, uid sync in syncAgreedUid and the
     * in-app browser title.
     */
    var config: VellezoConfig = VellezoConfig()
        private set

    /**
     * Replaced by a fresh RequestInfo each time openOfferList runs.
     */
    var session: RequestInfo = RequestInfo()
        private set

    /**
     * Keyed by a string of tab, tag and ad id, so showing the same ad again in the same place
     * overwrites its entry instead of adding one; only touched under impressionLock.
     */
    private var impressionCache = HashMap<Any, Any>()

    var adListFragmentClass: Class<*> = AdListFragment::class.java
        private set
    var arraysCoreClass: Class<*> = Class.forName("kotlin.collections.ArraysKt")
        private set
    var adTargetClass: Class<*> = AdTarget::class.java
        private set
    var supportActivityClass: Class<*> = OfwSupportActivity::class.java
        private set
    /** The fragment of the ad detail screen. */
    var offerListClass: Class<*> = DetailFragment::class.java
        private set
    val webFragmentClass: Class<*> = WebFragment::class.java
    var networkErrorViewClass: Class<*> = DefaultNetworkErrorView::class.java
        private set
    var errorViewClass: Class<*> = DefaultErrorView::class.java
        private set
    /** The view that counts up the rewards on offer over the list; it needs a constructor taking a Context. */
    var prepareViewClass: Class<*> = DefaultPrepareView::class.java
        private set

    var title = "리워드"
        private set
    var tag = ""
        private set
    /**
     * Used as the title extra of the support screen started by syncSession.
     */
    var name = "이용문의"
        private set

    private var highlightColorRes = 17
    private var iconRes = R.drawable.ic_cash_yellow

    /**
     * Switching environment drops all cached ads, swaps the URL set, resets InstallMode and
     * JoinMode and points the logger at the new endpoint; assigning the current value does
     * nothing. Test, Development and Staging map to their own configs and any other value falls
     * back to production.
     */
    var serverType: VellezoEnvironment = VellezoEnvironment.Production
        set(value) {
            if (field == value) return
            field = value
            OfwLog.info("Server Change -> ${value.name}")
            // Cleared before the URLs change so no ads loaded from the previous server survive the
            // switch.
            adRepository.clearAll()
            serverUrls =
                when (field) {
                    VellezoEnvironment.Test -> ServerConfig.mock()
                    VellezoEnvironment.Development -> ServerConfig.dev()
                    VellezoEnvironment.Staging -> ServerConfig.staging()
                    else -> ServerConfig.production()
                }
            InstallMode.reset()
            JoinMode.reset()
            AOLumberjack.getInstance()?.setEndPoint(serverUrls.endPoint)
        }

    /**
     * Starts as production and is replaced only by the serverType setter.
     */
    var serverUrls: ServerConfig.UrlInfo = ServerConfig.production()
        private set

    /**
     * Lazy and built from appContext!!, so first access before initialize, or after the context is
     * cleared, throws.
     */
    private val preferences: SharedPreferences by lazy { PreferenceHelper.getPreferences(appContext!!) }

    private val TIMEOUT_SECONDS = 10L
    private val version = 1
    private val semaphore = Semaphore(1, true)
    private var pendingMap = HashMap<Any, Any>()

    // Orders ads by priority, highest first
    private val priorityComparator = Comparator<Ad> { o1, o2 -> o2.priority.compareTo(o1.priority) }

    private val impressionLock = Any()

    @JvmStatic
    fun getReadyInstance(): VellezoSdk? = if (!isContextReady) null else this

    val isContextReady: Boolean
        get() = ::applicationContext.isInitialized

    val appContext: Context?
        get() = applicationContext.get()

    /** The module class last set up by setPubAppModule; a screen saves it with its state. */
    var pubAppModuleClassName: String? = null
        private set

    /**
     * The class is loaded and built once through its no-argument constructor only to prove it can
     * be built; the instance is discarded and only the name is kept. Any failure, such as a
     * missing class or constructor, is logged and leaves the previous name in place.
     */
    fun setPubAppModule(name: String) {
        try {
            @Suppress("UNCHECKED_CAST")
            val clazz = Class.forName(name) as Class<out PubAppModule>
            clazz.getDeclaredConstructor().newInstance()
            pubAppModuleClassName = name
        } catch (e: Exception) {
            OfwLog.log("setPubAppModule Error : ${e.message}")
        }
    }

    /**
     * Returns 0 when no context is available, otherwise the resolved color resource value.
     */
    fun getHighlightColor(): Int {
        val ctx = appContext ?: return 0
        return ContextCompat.getColor(ctx, R.color.colorVellezoHighLightText)
    }

    /**
     * Blank and null both mean no user. A real change wipes the profile: gender goes to UNKNOWN
     * and birth year to 1800 through their setters, which persist them, both ad caches are marked
     * dirty and OfwPrefs defaults are reset. Only a non-null uid reports success to the init
     * listener and tries uid agreement. Example: setUid("  ") while uid is already null logs and
     * returns without touching anything.
     */
    fun setUid(uid: String?) {
        if (!::params.isInitialized) return
        val newUid = if (uid.isNullOrBlank()) null else uid
        OfwLog.info("set uid: from='${params.uid}' to='$newUid'")
        if (params.uid == newUid) return
        params.uid = newUid
        setGender(Gender.UNKNOWN)
        setBirthYear(1800)
        adRepository.cacheIsDirty = true
        adRepository.placementCacheIsDirty = true
        OfwPrefs.resetDefaults()
        if (newUid != null) {
            initListener?.success()
            syncAgreedUid()
        }
        UserPrefs.putString(PrefsKey.USER_ID, newUid)
    }

    fun getPlacement(): Placement? = null

    /**
     * The router gets the first chance to map the URI to an in-app screen; if it returns null, a
     * generic VIEW intent for the same URL is used. The new-task flag is needed because the start
     * comes from the application context, not from an activity.
     */
    fun openUrl(
        viewUrl: String,
        requestId: String?,
        extras: Map<String, String>? = null,
    ) {
        val ctx = appContext ?: return
        val uri = Uri.parse(viewUrl)
        val intent =
            DeepLinkRouter.buildIntent(ctx, uri, requestId, extras)
                ?: Intent("android.intent.action.VIEW", Uri.parse(viewUrl))
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            OfwLog.info("Failed to open detail page")
            e.printStackTrace()
        }
    }

    fun getSettings(): OfwSettings? = null

    /** Opens the inquiry page (the server's contact URL) in the support screen. */
    fun syncSession() {
        val ctx = appContext ?: return
        val intent = Intent(ctx, supportActivityClass)
            .putExtra("url", serverUrls.contactUrl)
            .putExtra("title", name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Builds an internal deep link carrying the encoded points URL and the configured web title,
     * then lets the router turn it into an intent.
     */
    fun openInAppBrowser(isTopOfWall: Boolean = false) {
        val ctx = appContext ?: return
        val uriBuilder = Uri.parse("vellezo://inappbrowser").buildUpon()
        // The points page; the router reads its address in URL-safe Base64.
        val pointsUrl = Base64.encodeToString(serverUrls.pointsUrl.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // NO_WRAP keeps the encoded value free of line breaks and URL_SAFE writes '-' and '_' in
        // place of '+' and '/', so it stays one intact query parameter.
        uriBuilder.appendQueryParameter("url", pointsUrl)
        uriBuilder.appendQueryParameter("title", config.webTitle)

        val intent = DeepLinkRouter.createIntent(ctx, uriBuilder.build())
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /**
     * Each call starts a fresh visit: cached ads are cleared, user info is logged, the session is
     * replaced and uid agreement is tried before any screen opens. Without adId the list activity
     * opens at once; with one, the ad is fetched first and its view URL and title bar ride on the
     * intent, while a failed fetch shows the error inside the list when keepParent is true or in a
     * standalone dialog otherwise. SINGLE_TOP with CLEAR_TOP reuses an existing list activity
     * instead of stacking a second.
     */
    fun openOfferList(
        adId: Int?,
        keepParent: Boolean,
        tabSlug: String?,
        tagSlug: String?,
        extras: Map<String, String>?,
        taskStackBuilder: TaskStackBuilder?,
    ) {
        adRepository.clearAll()
        logCurrentInfo()
        session = RequestInfo()
        syncAgreedUid()

        val ctx = appContext ?: return
        val intent = Intent(ctx, OfwListActivity::class.java)

        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            tabSlug?.let { putExtra("EXTRA_TAB_SLUG", it) }
            tagSlug?.let { putExtra("EXTRA_TAG_SLUG", it) }
        }

        if (adId != null) {
            // With deep links enabled the id is first treated as a parent whose child ad is looked
            // up and loaded; if any step fails, the original id is loaded instead. Otherwise the
            // id is loaded directly. Both paths tag the request with "deeplink".
            val single =
                if (config.isDeepLinkEnabled) {
                    InstallMode.let { repo ->
                        repo.findChildAd(adId)
                            .flatMap { result ->
                                InstallMode.getAd(result.adId, "deeplink")
                            }
                            .onErrorResumeNext(repo.getAd(adId, "deeplink"))
                    }
                } else {
                    InstallMode.getAd(adId, "deeplink")
                }

            // The ad arrives asynchronously, so launching happens only inside these callbacks;
            // nothing is started when subscribe returns.
            single.subscribe(
                { ad ->
                    intent.putExtra("EXTRA_VIEW_URL", ad.viewUrl)
                    intent.putExtra("EXTRA_DETAIL_TITLE", ad.viewItemsInfo?.titleBar)
                    intent.putExtra("EXTRA_KEEP_PARENT", keepParent)
                    launch(ctx, intent, taskStackBuilder)
                },
                {
                    if (keepParent) {
                        intent.putExtra("ERROR_MESSAGE", "참여할 수 없는 광고입니다.")
                        launch(ctx, intent, taskStackBuilder)
                    } else {
                        // Without a parent list only the dialog is started; setFlags replaces any
                        // flags the dialog intent carried, and NO_ANIMATION shows it without a
                        // transition.
                        val dialogIntent = VellezoDialogActivity.createIntent(ctx, "참여할 수 없는 광고입니다.")
                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        launch(ctx, dialogIntent, taskStackBuilder)
                    }
                },
            )
        } else {
            adRepository.clearAll()
            launch(ctx, intent, taskStackBuilder)
        }
    }

    // Starts through the task stack builder when one is given, else directly
    private fun launch(
        context: Context,
        intent: Intent,
        taskStackBuilder: TaskStackBuilder?,
    ) {
        // With a builder, the intent is appended to its stack and the whole stack is started, so
        // back navigation walks through the builder's earlier intents; the passed builder is
        // changed by this call.
        if (taskStackBuilder != null) {
            taskStackBuilder.addNextIntent(intent)
            taskStackBuilder.startActivities()
        } else {
            context.startActivity(intent)
        }
    }

    fun getAdTracker(): AdTracker? = null

    /** A failed list load leaves the cached ads stale, so the next load fetches them again. */
    fun notifyLoadError() {
        adRepository.cacheIsDirty = true
    }

    /** The list screen has closed: its cached ads are dropped. */
    fun release() {
        adRepository.clearAll()
    }

    fun setAppId(appId: String) {
        params.appId = appId
    }

    /**
     * Does nothing before params exists or when the value is unchanged; otherwise OfwPrefs is told
     * the profile changed and the year is persisted.
     */
    fun setBirthYear(birthYear: Int) {
        if (!::params.isInitialized) return
        OfwLog.info("set birth year: from='${params.birthYear}' to='$birthYear'")
        if (params.birthYear == birthYear) return
        params.birthYear = birthYear
        OfwPrefs.onProfileChanged()
        UserPrefs.putInt(PrefsKey.BIRTH_YEAR, birthYear)
    }

    /**
     * Same guard, change and persist sequence as setBirthYear; the stored string is the gender's
     * value, which setupSdk turns back through Gender.fromValue.
     */
    fun setGender(gender: Gender) {
        if (!::params.isInitialized) return
        OfwLog.info("set gender: from='${params.gender}' to='$gender'")
        if (params.gender == gender) return
        params.gender = gender
        OfwPrefs.onProfileChanged()
        UserPrefs.putString(PrefsKey.GENDER, gender.value)
    }

    /**
     * The listener is called only from setUid, when a non-null uid is set.
     */
    fun setInitListener(listener: InitListener?) {
        initListener = listener
    }

    /**
     * A NameNotFoundException means not installed and is swallowed, and a missing context also
     * gives false; true needs the returned record's name to equal the one asked for.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        val ctx = appContext ?: return false
        try {
            val packageInfo = ctx.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo.packageName == packageName) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Builds a market details VIEW intent and returns true only if an activity able to handle it
     * belongs to the store package named below; with no context the answer is false.
     */
    fun isPlayStoreInstalled(): Boolean {
        val ctx = appContext ?: return false
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=com.google.android.youtube")
        val resolveInfos = ctx.packageManager.queryIntentActivities(intent, 0)
        return resolveInfos.any { it.activityInfo.packageName == "com.android.vending" }
    }

    /**
     * Success goes to onParticipated, errors to onParticipateError and completion to an empty
     * handler; a null listener means results are acted on without callbacks.
     */
    fun participate(
        adId: Int,
        listener: ParticipateListener?,
    ) {
        OfwLog.log("participate")
        InstallMode.participate(adId).subscribe(
            { onParticipated(it, listener) },
            { onParticipateError(it, listener) },
            { onParticipateDone() },
        )
    }

    private fun onParticipated(
        result: Participate,
        listener: ParticipateListener?,
    ) {
        // A server-supplied delay schedules click completion later; example: completeDelayTime 3
        // runs handleClick after 3 * 1000 = 3000 ms. Handler() binds to the calling thread's
        // looper, so this callback needs a thread that has one. Without a delay no completion call
        // is made here.
        result.completeDelayTime?.let { delay ->
            val seconds = delay.toInt()
            Handler().postDelayed({ handleClick(result.clickKey) }, seconds * 1000L)
        }

        val landingUrl = UrlUtils.resolve(result.landingUrl)
        OfwLog.log("landing_url=%s", landingUrl)

        // The URL is opened only when a listener exists and returns true; a null listener or false
        // leaves opening to the caller, and a missing context returns silently.
        if (listener?.shouldOpenUrl(landingUrl) == true) {
            val ctx = appContext ?: return
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun onParticipateError(
        error: Throwable,
        listener: ParticipateListener?,
    ) {
        // A 4xx HTTP error counts as a server-reported refusal: its JSON body is parsed into
        // VellezoError and passed to onError, and nothing else is called. Any other throwable,
        // including 5xx, goes to onFailure. Example: 404 / 100 == 4 gives onError, while 503 / 100
        // == 5 gives onFailure.
        var vellezoError = VellezoError()
        if (error is HttpException && error.code() / 100 == 4) {
            val response = error.response()
            val gson = GsonBuilder().create()
            try {
                // If the body cannot be read, the default VellezoError is reported instead.
                vellezoError = gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java)
            } catch (e: Exception) {
            }
            if (listener != null) {
                VellezoError(vellezoError.code, vellezoError.message)
                listener.onError(vellezoError)
            }
            return
        }
        listener?.onFailure(error)
    }

    private fun onParticipateDone() {
    }

    /**
     * onComplete runs only on success. A 4xx failure logs the message parsed from the error body;
     * every other failure is dropped without a trace.
     */
    fun handleClick(
        clickKey: String,
        onComplete: (() -> Unit)? = null,
    ) {
        ClickApi.instance.complete(clickKey)
            .subscribe({ onComplete?.invoke() }, {
                if (it is HttpException && it.code() / 100 == 4) {
                    val response = it.response()
                    val gson = GsonBuilder().create()
                    try {
                        OfwLog.info(gson.fromJson(response?.errorBody()?.string(), VellezoError::class.java).message)
                    } catch (e: Exception) {
                    }
                }
            }, {})
    }

    /**
     * Writes a boxed summary of user, device and app fields to the info log; it reads params
     * directly, so initialize must have run.
     */
    fun logCurrentInfo() {
        val sb =
            StringBuilder()
                .append("Display current info\n")
                .append("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")

        sb.append("user:\n")
        sb.append("  user_id: ${params.uid}\n")
        sb.append("  gender: ${params.gender}\n")
        sb.append("  birth_year: ${params.birthYear}\n")

        sb.append("device:\n")
        sb.append("  google_ad_id: ${params.googleAdId}\n")
        sb.append("  is_lat: ${params.limitAdTracking}\n")

        sb.append("app:\n")
        sb.append("  package_name: ${params.packageName}\n")

        sb.append("\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n")

        OfwLog.info(sb.toString())
    }

    /** Keeps one impression per ad, tab and tag until sendImpressions sends them. */
    fun addImpression(ad: Ad, tabSlug: String, tagSlug: String) {
        // Sharing this lock with sendImpressions means an impression lands either in the batch
        // being copied or in the next one, never between copy and clear.
        synchronized(impressionLock) {
            impressionCache["tab_slug:$tabSlug;tag_slug:$tagSlug;id:${ad.id}"] =
                hashMapOf("id" to ad.id, "tab_slug" to tabSlug, "tag_slug" to tagSlug)
        }
    }

    /**
     * Snapshots all pending impressions, empties the cache and sends the snapshot only when it is
     * non-empty; the cache is cleared whether or not the send later succeeds, and its result and
     * errors are ignored.
     */
    fun sendImpressions() {
        synchronized(impressionLock) {
            val list = impressionCache.values.toList()
            OfwLog.info("send impression items=%s", list)
            impressionCache.clear()
            if (list.size > 0) {
                InstallMode.sendImpressions(list).subscribe({}, {}, {})
            }
        }
    }

    /**
     * Does nothing unless the config enables it. agreeUid is called only when a uid exists and
     * differs from the last agreed uid in OfwPrefs, and the uid is recorded only on success, so a
     * failed call is tried again on the next sync. Example: stored "a" with current "b" sends;
     * stored "b" with current "b" skips.
     */
    fun syncAgreedUid() {
        if (!config.isUidSyncEnabled) return

        val agreedUid = OfwPrefs.getString(PrefsKey.AGREEED_UID)
        if (params.uid != null && params.uid != agreedUid) {
            InstallMode.agreeUid()
                .subscribe(
                    {
                        OfwPrefs.putString(PrefsKey.AGREEED_UID, params.uid)
                    },
                    {},
                    {},
                )
        }
    }

    /**
     * Each package name the local store lists that is installed now is passed to the install
     * receiver's handler, so packages already present at startup go through the same handling as a
     * fresh install broadcast.
     */
    fun notifyInstalledPackages() {
        val ctx = appContext ?: return
        val packages = InstallPackages.getPackages(ctx) ?: return
        for (packageName in packages) {
            if (isPackageInstalled(packageName)) {
                InstallReceiver.onPackageInstalled(ctx, packageName)
            }
        }
    }

    /**
     * Any earlier receiver is unregistered first, ignoring failures such as it not being
     * registered, so repeated setup keeps one registration. Package-added broadcasts carry a
     * package: data URI, which is why the filter needs that scheme to match.
     */
    private fun registerInstallReceiver(context: Context) {
        installReceiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
            }
            installReceiver = null
        }
        val filter =
            IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addDataScheme("package")
            }
        val receiver = InstallReceiver()
        context.registerReceiver(receiver, filter)
        installReceiver = receiver
    }

    /**
     * Builds runtime state in a fixed order: preference stores first, since later reads and writes
     * use them, then a new repository, launch and install timestamps, migration and loading of the
     * saved profile into a new params, and finally the receiver, preference helper, tag list fetch
     * and lifecycle tracking. A null appId throws after the repository is replaced but before
     * params exists. A null or blank packageName falls back to the context's own package.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun setupSdk(
        appId: String?,
        packageName: String?,
    ) {
        val ctx = appContext ?: return
        OfwPrefs.init(ctx)
        val prefs = CorePrefs.CorePrefsAccessor
        prefs.init(ctx)
        adRepository =
            AdRepository(
                MemoryCacheAdDataSource(),
                CSServerAdDataSource(),
                LocalBannerDataSourceImpl(),
                RemoteLogicListDataSourceImpl(),
            )

        val appId = appId ?: throw InvalidParameterException("VelleZo must be initialized with a valid app id")
        val packageName = packageName.takeIf { !it.isNullOrBlank() } ?: ctx.packageName

        val firstLaunch = prefs.getString(CorePrefs.CorePrefsAccessor.CoreKey.FIRST_LAUNCH_TIME)
        // Stored only when absent, so it keeps the time of the first setup across later launches.
        if (firstLaunch == null) {
            val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date())
            OfwLog.info("firstLaunchTime= $now")
            prefs.putString(CorePrefs.CorePrefsAccessor.CoreKey.FIRST_LAUNCH_TIME, now)
        }

        // Install and update times are rewritten on every setup; a failure is only logged and
        // leaves any older values in place.
        try {
            val packageInfo = ctx.packageManager.getPackageInfo(ctx.packageName, 0)

            prefs.putString(
                CorePrefs.CorePrefsAccessor.CoreKey.FIRST_INSTALL_TIME,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(packageInfo.firstInstallTime)),
            )
            prefs.putString(
                CorePrefs.CorePrefsAccessor.CoreKey.LAST_UPDATE_TIME,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(packageInfo.lastUpdateTime)),
            )
        } catch (e: Exception) {
            OfwLog.info("timestamp e = $e")
        }

        val prefs2 = UserPrefs
        // Migration runs before the reads below so they see migrated values; Int.MIN_VALUE is the
        // sentinel for no stored birth year, in which case params keeps its own default.
        prefs2.migrateString(PrefsKey.USER_ID)
        prefs2.migrateString(PrefsKey.GENDER)
        prefs2.migrateInt(PrefsKey.BIRTH_YEAR, Int.MIN_VALUE)

        params = VellezoParams(ctx, appId, packageName)
        params.uid = prefs2.getString(PrefsKey.USER_ID)

        val birthYear = prefs2.getInt(PrefsKey.BIRTH_YEAR, Int.MIN_VALUE)
        if (birthYear != Int.MIN_VALUE) {
            params.birthYear = birthYear
        }

        val gender = prefs2.getString(PrefsKey.GENDER)
        // An absent value, or fromValue returning null, gives UNKNOWN.
        params.gender = gender?.let { Gender.fromValue(it) } ?: Gender.UNKNOWN

        setAppId(appId)

        // The install receiver is registered only on API 26 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerInstallReceiver(ctx)
        }

        PreferenceHelper.initialize(PreferenceHelper.getPreferences(ctx))

        adRepository.remoteDataSource.fetchTagList()

        // Lifecycle callbacks are registered only when the stored context is an Application
        // instance.
        if (ctx is Application) {
            ctx.registerActivityLifecycleCallbacks(LifecycleTracker)
        }
    }

    /**
     * Synchronized so concurrent calls cannot both pass the already-initialized check. Returns
     * false when a context is stored and params exists, throws for a null context, and otherwise
     * stores the application context, runs setup, replays installed packages and starts the logger
     * at the current endpoint, returning true. Because the context is assigned before setupSdk, a
     * setup that throws leaves params missing, so a later call runs setup again.
     */
    @Synchronized
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun initialize(
        context: Context?,
        appId: String? = null,
        packageName: String? = null,
    ): Boolean {
        if (getReadyInstance() != null && ::params.isInitialized) {
            OfwLog.info("VelleZo is already initialized")
            return false
        }
        if (context == null) {
            throw InvalidParameterException("VelleZo must be initialized with a valid context")
        }
        OfwLog.info("Initializing VelleZo version ${OfwSdk.version}")
        // Only the application context is kept, so a passed activity is not held by this object.
        applicationContext = WeakReference(context.applicationContext)
        setupSdk(appId, packageName)
        notifyInstalledPackages()
        AOLumberjack.init(context)
        AOLumberjack.getInstance()?.setEndPoint(serverUrls.endPoint)

        return true
    }
}
