/*
 * Acts as a single shared entry point that checks an app key, fills the shared NasWallConfig state
 * and then serves ad lists, ad details, point data and popup screens. Initialisation runs in
 * start: a registered run fills fixed values and finishes at once, while a normal run reads
 * package info, root indicators and the display cutout, then waits for the advertising id and a
 * battery broadcast before onInitReady marks the SDK as loaded. Every public request goes through
 * validateBeforeLoad first, which posts its verdict to the main thread, so start has to have
 * completed before any request can succeed. Loader objects such as PointApi or AdListLoader hold
 * their reply in a shared result field, which is read after their callback fires and then cleared.
 */
package kr.veltefen.naswallkit.obfuscated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.view.ViewGroup
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.math.BigInteger
import java.security.MessageDigest
import kr.veltefen.naswallkit.NasWallActivity
import kr.veltefen.naswallkit.define.NasWallAdCategory
import kr.veltefen.naswallkit.define.NasWallAdInfo
import kr.veltefen.naswallkit.define.NasWallAdInfoInternal
import kr.veltefen.naswallkit.define.NasWallAdListType
import kr.veltefen.naswallkit.define.NasWallError

/**
 * SDK 진입점 서비스
 *
 * SDK 초기화, 광고 목록/상세 조회, 광고 참여 처리 및 팝업 화면 호출을 담당한다.
 */
object NasWallController {

    /**
     * Guards checkAndProcessUpdates against a second concurrent install check; it is set there and
     * cleared on every exit path of that method and of reportPackageChurn.
     */
    @JvmField
    var isProcessingUpdate: Boolean = false

    /**
     * The appKey must be non-blank and exactly 32 characters, a null clientKey selects Developer
     * mode, and initCompleted selects the registered path that skips all device checks. A failed
     * validation returns before any config is written.
     */
    fun start(
        context: Context,
        appKey: String,
        userData: String,
        clientKey: String?,
        isHidden: Boolean,
        initCompleted: Boolean,
        callback: ((NasWallError?) -> Unit)?
    ) {
        // The debuggable flag turns logging on and, further down, turns the root check off.
        val isDebugBuild = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        NasWallLog.isLoggingEnabled = isDebugBuild
        
        // 1. Validate app key
        if (appKey.trim().isEmpty()) {
            NasWallLog.logError(ErrorCode.EmptyClientId)
            // Early failures are posted to the main thread, so the callback never runs inside the
            // caller's start call.
            MainThread.runOnMain {
                notifyEmptyAppKey(callback)
            }
            return
        }

        // 2. Validate length of app key
        if (appKey.length != 32) {
            // Length is measured on the untrimmed string, so surrounding spaces count towards the
            // 32 characters.
            NasWallLog.logError(ErrorCode.InvalidClientId)
            MainThread.runOnMain {
                notifyInvalidAppKey(callback)
            }
            return
        }

        // 3. Already started
        if (NasWallConfig.isLoaded) {
            // Only a missing advertising id resets isLoaded to false in this object, so after that
            // failure start can run again.
            NasWallLog.logError(ErrorCode.AlreadyInitialized)
            MainThread.runOnMain {
                notifyAlreadyInitialized(callback)
            }
            return
        }

        // This is null when start is given a non-Activity context; the overlay flag is then left
        // false.
        val activity = context as? Activity

        // Initialize global state for next steps
        NasWallConfig.isRegistered = initCompleted
        // The application context is stored rather than the given one, so the config does not keep
        // a short-lived Activity alive.
        NasWallConfig.appContext = context.applicationContext
        NasWallConfig.isDebuggable = isDebugBuild
        NasWallConfig.environment =
            if (clientKey == null) SdkMode.Developer
            else SdkMode.Nas
        NasWallConfig.clientId = appKey
        NasWallConfig.userAgent = userData
        NasWallConfig.appKey = clientKey
        NasWallConfig.isTestMode = isHidden

        // In registered mode, checkAndProcessUpdates also returns early because isRegistered is
        // true.
        if (NasWallConfig.isRegistered) {
            NasWallConfig.deviceId = "00000000-0000-0000-0000-000000000000"
            val md5 = MessageDigest.getInstance("MD5")
            // BigInteger.toString(16) drops leading zeros, so a digest whose first byte is 0x0A
            // gives only 31 hex digits; padStart restores the full 32.
            NasWallConfig.deviceIdHash =
                BigInteger(1, md5.digest("00000000-0000-0000-0000-000000000000".toByteArray(Charsets.UTF_8)))
                    .toString(16)
                    .padStart(32, '0')
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            NasWallConfig.deviceIdBase64 = Base64.encodeToString(NasWallConfig.deviceId.toByteArray(), Base64.NO_WRAP)
            NasWallConfig.sdkVersion = "1.0.0"
            NasWallConfig.appVersion = "Preview"
            NasWallConfig.language = "Preview"
            NasWallConfig.retryCount = 0
            NasWallConfig.maxRetries = 0
            NasWallConfig.isClosed = false
            NasWallConfig.isOverlayShown = false
            // Set loaded to true immediately for Preview
            NasWallConfig.isLoaded = true
            MainThread.runOnMain {
                notifySuccess(callback)
            }
            return
        }

        // The host app's versionName goes into sdkVersion, with "1.0.0" used when it is null or
        // empty, and the package name goes into appVersion.
        val packageInfo = context.applicationContext.packageManager.getPackageInfo(context.packageName, 0)
        NasWallConfig.sdkVersion = packageInfo?.versionName?.takeIf { it.isNotEmpty() } ?: "1.0.0"
        NasWallConfig.appVersion = context.packageName ?: ""

        // Rooted device check: test-keys build, known su paths, or "which su"
        val hasRootIndicators = !NasWallConfig.isDebuggable && (
                Build.TAGS?.contains("test-keys") == true ||
                        arrayOf(
                            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
                        ).any { File(it).exists() } ||
                        isSuBinaryFound()
                )
        // isClosed can only be true for non-debuggable builds, because the expression
        // short-circuits on isDebuggable first.
        NasWallConfig.isClosed = hasRootIndicators

        if (activity != null) {
            // If the decor view is not attached yet, the posted update runs after it attaches, so
            // the cutout check sees real window insets.
            if (activity.window.decorView.isAttachedToWindow) {
                NasWallConfig.isOverlayShown = hasDisplayCutout(activity)
            } else {
                activity.window.decorView.post {
                    updateWindowFlag(activity)
                }
            }
        } else {
            NasWallConfig.isOverlayShown = false
        }

        // The callbacks below are invoked directly, not through MainThread, so they run on
        // whatever thread the loader replies on.
        ConfigLoader.loadDeviceIdAsync(context) { googleAdId ->
            if (googleAdId.isEmpty()) {
                // Mark as failed if ad ID is missing
                NasWallConfig.isLoaded = false
                callback?.invoke(ErrorCode.MissingAdId)
            } else {
                val onAdIdReady = {
                    onInitReady(context, callback)
                }

                // Only the first start that reaches this point registers the receiver; any later
                // one continues at once because the state is no longer Idle.
                if (BatteryMonitor.state != PlayerState.Idle) {
                    // Already fetching or completed, continue immediately
                    onAdIdReady.invoke()
                } else {
                    BatteryMonitor.state = PlayerState.Fetching
                    BatteryMonitor.player = BatteryStateReceiver(onAdIdReady)
                    // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering usually
                    // delivers the current battery state right away. The receiver is registered on
                    // the given context, which may be an Activity.
                    context.registerReceiver(BatteryMonitor.player, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                }
            }
        }
    }

    /**
     * Runs three checks in order, stopping at the first failure. Every outcome, success included,
     * is posted to the main thread, so callers' continuations run there. Example: in Nas mode with
     * appKey "  " the result is EmptyClientKey, while in Developer mode a null appKey passes.
     */
    fun validateBeforeLoad(callback: (NasWallError?) -> Unit) {
        if (!NasWallConfig.isLoaded) {
            MainThread.runOnMain {
                callback.invoke(ErrorCode.NotConfigured)
            }
            return
        }
        if (NasWallConfig.userAgent.trim().isEmpty()) {
            MainThread.runOnMain {
                callback.invoke(ErrorCode.EmptyUserData)
            }
            return
        }
        // appKey here holds the clientKey that was passed to start.
        if (NasWallConfig.environment == SdkMode.Nas && NasWallConfig.appKey?.trim().isNullOrEmpty()) {
            MainThread.runOnMain {
                callback.invoke(ErrorCode.EmptyClientKey)
            }
            return
        }
        MainThread.runOnMain {
            callback.invoke(null)
        }
    }

    fun fetchAdsPage(
        page: Int,
        size: Int,
        handler: (Any?, NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                PointApi.loadPoint(page) { loadError ->
                    if (loadError != null) {
                        handler.invoke(null, loadError)
                    } else {
                        // The loader keeps its reply in a shared field. It is handed to the
                        // handler first and then cleared, so a later call never sees a stale page.
                        val request = PointApi
                        val result = request.result
                        if (result == null) {
                            handler.invoke(null, ErrorCode.EmptyResult)
                        } else {
                            handler.invoke(result, null)
                            request.result = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as fetchAdsPage, but it reads CoinPointApi's shared result.
     */
    fun fetchInfo(handler: (Any?, NasWallError?) -> Unit) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                CoinPointApi.loadCoinPoint(false) { loadError ->
                    if (loadError != null) {
                        handler.invoke(null, loadError)
                    } else {
                        val request = CoinPointApi
                        val result = request.result
                        if (result == null) {
                            handler.invoke(null, ErrorCode.EmptyResult)
                        } else {
                            handler.invoke(result, null)
                            request.result = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as fetchAdsPage, but it reads ItemListApi's shared result.
     */
    fun fetchItems(handler: (Any?, NasWallError?) -> Unit) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                ItemListApi.loadItems(false) { loadError ->
                    if (loadError != null) {
                        handler.invoke(null, loadError)
                    } else {
                        val request = ItemListApi
                        val result = request.result
                        if (result == null) {
                            handler.invoke(null, ErrorCode.EmptyResult)
                        } else {
                            handler.invoke(result, null)
                            request.result = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as fetchAdsPage, but it reads WonPointApi's shared result.
     */
    fun fetchHistory(handler: (Any?, NasWallError?) -> Unit) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                WonPointApi.loadWonPoint(false) { loadError ->
                    if (loadError != null) {
                        handler.invoke(null, loadError)
                    } else {
                        val request = WonPointApi
                        val result = request.result
                        if (result == null) {
                            handler.invoke(null, ErrorCode.EmptyResult)
                        } else {
                            handler.invoke(result, null)
                            request.result = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns AdListLoader's raw AdItem list into public NasWallAdInfo objects, keeping only ads
     * whose install rules fit this device, then clears the shared result. The callback runs on the
     * thread of the loader's callback.
     */
    @Suppress("UNCHECKED_CAST")
    fun filterJoinableAds(
        callback: (List<NasWallAdInfo>?, NasWallError?) -> Unit,
        error: NasWallError?,
    ) {
        if (error != null) {
            callback.invoke(null, error)
            return
        }

        val pointResult = AdListLoader.result
        if (pointResult == null) {
            callback.invoke(null, ErrorCode.EmptyResult)
            return
        }

        // Example: an APP/JOIN ad for "com.a" is hidden when com.a is installed. An ad that
        // requires ["x","y"] stays visible when only y is installed. An ad that excludes ["z"] is
        // dropped when z is installed. The last if-expression is the filter's return value.
        val filtered = (pointResult as List<AdItem>).filter { item ->
            // Join ads for an app stay visible only while that app is not installed
            var isVisible =
                if (item.categoryName == NasWallAdCategory.APP && item.packageName.isNotEmpty() && item.adSubType == AdSubType.JOIN) {
                    // appContext is set in start before isLoaded can become true, and
                    // validateBeforeLoad has already passed, so the !! does not meet null on this
                    // path.
                    !launchInstalledApp(item.packageName, NasWallConfig.appContext!!)
                } else {
                    true
                }
            // At least one of the required packages has to be installed
            if (isVisible && item.requiredPackageNames.isNotEmpty()) {
                isVisible = item.requiredPackageNames.any { packageName ->
                    launchInstalledApp(packageName, NasWallConfig.appContext!!)
                }
            }
            // None of the excluded packages may be installed
            if (isVisible && item.excludePackageNames.isNotEmpty()) {
                item.excludePackageNames.none { exPackageName ->
                    launchInstalledApp(exPackageName, NasWallConfig.appContext!!)
                }
            } else {
                isVisible
            }
        }

        // The enum fields are stored as raw values; handleAdClick turns them back with fromValue.
        val adInfoList = filtered.map { item ->
            NasWallAdInfo(
                item.keyId,
                item.title,
                item.subTitle,
                item.iconImagePath,
                item.adPrice,
                item.userPrice,
                item.userCurrency,
                item.categoryName,
                NasWallAdInfoInternal(
                    item.linkId,
                    item.actionType.value,
                    item.adSubType.value,
                    item.trackingType.value,
                    item.clickId,
                    item.multiClickId,
                    item.packageName,
                    item.deviceId
                )
            )
        }

        callback.invoke(adInfoList, null)

        AdListLoader.result = null
    }

    /**
     * Only reports whether the package is installed and nothing is launched: getPackageInfo throws
     * NameNotFoundException for an unknown package. On newer Android versions the answer also
     * depends on which packages are visible to the host app.
     */
    fun launchInstalledApp(
        packageId: String,
        context: Context
    ): Boolean {
        return try {
            context.applicationContext.packageManager.getPackageInfo(packageId, PackageManager.GET_META_DATA)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Sends a click for the ad key with a null session after validation.
     */
    fun requestByKey(
        key: String,
        callback: (NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            if (error != null) {
                callback.invoke(error)
            } else {
                ClickUrlLoader.requestClick(key, null, callback)
            }
        }
    }

    /**
     * Runs "which su"; any line of output counts as found. Any Throwable, for example a missing
     * which binary, gives false, and the process is destroyed in every case.
     */
    private fun isSuBinaryFound(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inReader = BufferedReader(InputStreamReader(process.inputStream))
            inReader.readLine() != null
        } catch (_: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * For each listed entry whose package is installed, a click is sent with the session and its
     * result is ignored. The stored flag is true when at least one entry is not installed.
     * Example: 3 entries with 2 installed gives 2 clicks and true; with all 3 installed it gives
     * false, and later checks then stop at isInitInstallChecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reportPackageChurn(
        context: Context,
        error: NasWallError?
    ) {
        val session = NasWallClient.config
        val packageList = InstallCheckLoader.result as List<ApiInstallCheckInfo>?
        if (error == null && session != null && packageList != null && packageList.isNotEmpty()) {
            var count = 0
            for (item in packageList) {
                if (!launchInstalledApp(item.packageId, context)) {
                    continue
                }
                count++
                ClickUrlLoader.requestClick(item.adKey, session) { e -> ignoreResult(e) }
            }
            setInitInstallChecked(context, count != packageList.size)
            isProcessingUpdate = false
            return
        }
        isProcessingUpdate = false
    }

    /**
     * isLoaded has to be set before checkAndProcessUpdates, because that calls validateBeforeLoad,
     * which would otherwise answer NotConfigured and skip the install check.
     */
    private fun onInitReady(context: Context, callback: ((NasWallError?) -> Unit)?) {
        NasWallConfig.isLoaded = true
        checkAndProcessUpdates(context)
        callback?.invoke(null)
    }

    /**
     * Can be called again after start. It runs only in non-registered mode, when no check is in
     * progress and when the install-check flag is set; that flag is set by viewDetailAd for
     * APP_DOWNLOAD ads and by reportPackageChurn.
     */
    fun checkAndProcessUpdates(context: Context) {
        if (NasWallConfig.isRegistered || isProcessingUpdate) return
        isProcessingUpdate = true
        if (!isInitInstallChecked(context)) {
            isProcessingUpdate = false
            return
        }
        validateBeforeLoad { error ->
            if (error != null) {
                isProcessingUpdate = false
                return@validateBeforeLoad
            }
            InstallCheckLoader.requestList(false) { err ->
                reportPackageChurn(context, err)
            }
        }
    }

    // ignore
    fun ignoreResult(error: NasWallError?) {}

    /**
     * Target of the deferred post in start, run once the decor view is attached.
     */
    fun updateWindowFlag(activity: Activity) {
        NasWallConfig.isOverlayShown = hasDisplayCutout(activity)
    }

    /**
     * Adapts HandlerEntry's failure lambda to the plain error callback.
     */
    fun notifyError(
        callback: (NasWallError?) -> Unit,
        failError: NasWallError,
    ) {
        callback.invoke(failError)
    }

    /**
     * These notify helpers run inside MainThread.runOnMain from start; each passes one fixed
     * result and does nothing when the callback is null.
     */
    fun notifySuccess(
        callback: ((NasWallError?) -> Unit)?,
    ) {
        callback?.invoke(null)
    }

    fun notifyEmptyAppKey(
        callback: ((NasWallError?) -> Unit)?,
    ) {
        callback?.invoke(ErrorCode.EmptyClientId)
    }

    fun notifyInvalidAppKey(
        callback: ((NasWallError?) -> Unit)?,
    ) {
        callback?.invoke(ErrorCode.InvalidClientId)
    }

    fun notifyAlreadyInitialized(
        callback: ((NasWallError?) -> Unit)?,
    ) {
        callback?.invoke(ErrorCode.AlreadyInitialized)
    }

    /**
     * The view is added inside the validation callback, which runs on the main thread as view
     * changes need.
     */
    fun attachAdView(
        activity: Activity,
        parent: ViewGroup,
        handler: (NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(error)
            } else {
                parent.addView(
                    NasWallView(activity),
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                handler.invoke(null)
            }
        }
    }

    /**
     * The raw list is filtered and mapped by filterJoinableAds before the handler sees it.
     */
    fun fetchAdList(
        listType: NasWallAdListType,
        handler: (List<NasWallAdInfo>?, NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                AdListLoader.loadAdList(listType) { loadError ->
                    filterJoinableAds(handler, loadError)
                }
            }
        }
    }

    /**
     * The detail is requested by the ad key kept in the internal block.
     */
    fun getAdDetail(
        adInfo: NasWallAdInfo,
        handler: (Any?, NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            if (error != null) {
                handler.invoke(null, error)
            } else {
                DescriptionLoader.requestDescription(adInfo.__internal.ak) { loadError ->
                    getAdDetailResult(handler, loadError)
                }
            }
        }
    }

    /**
     * Hands back only the description field of the shared Description result, then clears that
     * result.
     */
    private fun getAdDetailResult(
        callback: (Any?, NasWallError?) -> Unit,
        error: NasWallError?,
    ) {
        if (error != null) {
            callback.invoke(null, error)
            return
        }

        val detailManager = DescriptionLoader
        val linkResult = detailManager.result
        if (linkResult == null) {
            callback.invoke(null, ErrorCode.EmptyResult)
            return
        }

        callback.invoke((linkResult as Description).description, null)
        detailManager.result = null
    }

    /**
     * handleAdClick receives any validation error and forwards it to the handler.
     */
    fun openAdDetail(
        activity: Activity,
        adInfo: NasWallAdInfo,
        handler: (NasWallError?) -> Unit,
    ) {
        validateBeforeLoad { error ->
            handleAdClick(handler, adInfo, activity, error)
        }
    }

    fun openSupportCenter(
        activity: Activity,
        handler: (NasWallError?) -> Unit,
        listener: (() -> Unit)?,
    ) {
        validateBeforeLoad { error ->
            handleSupportClick(handler, listener, activity, error)
        }
    }

    fun openOfferWall(
        activity: Activity,
        handler: (NasWallError?) -> Unit,
        listener: (() -> Unit)?,
    ) {
        validateBeforeLoad { error ->
            handleOfferWallClick(handler, listener, activity, error)
        }
    }

    /**
     * Picks how to open an ad. For APP_DOWNLOAD with JOIN, ioclt set opens the detail URL, and
     * otherwise the app is launched with a click report. For other APP_DOWNLOAD ads the app is
     * launched without a report. Ads with tracking and JOIN launch the app, and everything else
     * opens the URL. Example: APP_DOWNLOAD, JOIN, ioclt false, app installed gives a click report
     * plus launch.
     */
    fun handleAdClick(
        callback: (NasWallError?) -> Unit,
        adInfo: NasWallAdInfo,
        activity: Activity,
        error: NasWallError?,
    ) {
        val context = NasWallConfig.appContext
        if (error != null) {
            callback.invoke(error)
        } else if (context == null) {
            callback.invoke(ErrorCode.NotConfigured)
        } else {
            val actionType = AdActionType.fromValue(adInfo.__internal.atcid)
            val joinStatus = AdSubType.fromValue(adInfo.__internal.ajsid)
            val trackingType = AdTrackingType.fromValue(adInfo.__internal.tctid)
            val ioclt = adInfo.__internal.ioclt
            val packageName = adInfo.__internal.pid

            if (actionType == AdActionType.APP_DOWNLOAD) {
                if (joinStatus == AdSubType.JOIN) {
                    if (ioclt) {
                        viewDetailAd(activity, adInfo, callback, actionType, context)
                    } else {
                        launchAppOrDialog(context, packageName, adInfo, callback, activity, actionType, true)
                    }
                } else {
                    launchAppOrDialog(context, packageName, adInfo, callback, activity, actionType, false)
                }
            } else if (trackingType != AdTrackingType.NOT_USE && joinStatus == AdSubType.JOIN) {
                launchAppOrDialog(context, packageName, adInfo, callback, activity, actionType, false)
            } else {
                viewDetailAd(activity, adInfo, callback, actionType, context)
            }
        }
    }

    /**
     * An app that is not installed falls back to the ad URL. The click report is fire-and-forget
     * and runs alongside the launch. A missing launch intent still reports success, and NEW_TASK
     * is needed because the context is not an Activity.
     */
    fun launchAppOrDialog(
        context: Context,
        packageId: String,
        adInfo: NasWallAdInfo,
        callback: (NasWallError?) -> Unit,
        activity: Activity,
        actionType: AdActionType?,
        reportClick: Boolean
    ) {
        if (!launchInstalledApp(packageId, context)) {
            viewDetailAd(activity, adInfo, callback, actionType, context)
            return
        }

        if (reportClick) {
            requestByKey(adInfo.__internal.ak) { error -> ignoreResult(error) }
        }

        try {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageId)
            if (launchIntent != null) {
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(launchIntent)
            }
            callback.invoke(null)
        } catch (e: Exception) {
            callback.invoke(ErrorCode.LaunchFailed)
        }
    }

    /**
     * The URL is parsed as an intent: URI. Component and selector are cleared and BROWSABLE is
     * added, so only browsable activities can resolve it. For APP_DOWNLOAD ads the install-check
     * flag is set before the launch, so the next checkAndProcessUpdates runs the check. A parse
     * failure or no matching activity gives LaunchFailed.
     */
    fun viewDetailAd(
        activity: Activity,
        adInfo: NasWallAdInfo,
        callback: (NasWallError?) -> Unit,
        actionType: AdActionType?,
        context: Context
    ) {
        AdUrlLoader.requestAdUrl(activity, adInfo.__internal.ak) { error ->
            val resultLink = AdUrlLoader.result as AdLinkResult?
            if (error != null) {
                callback.invoke(error)
            } else if (resultLink == null) {
                callback.invoke(ErrorCode.EmptyResult)
            } else {
                val link = resultLink.url
                if (!link.isNullOrEmpty()) {
                    if (actionType == AdActionType.APP_DOWNLOAD) {
                        setInitInstallChecked(context, true)
                    }
                    try {
                        val intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME)
                        if (intent != null) {
                            intent.component = null
                            intent.selector = null
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.addCategory("android.intent.category.BROWSABLE")
                            context.startActivity(intent)
                        }
                        callback.invoke(null)
                    } catch (e: Exception) {
                        callback.invoke(ErrorCode.LaunchFailed)
                    }
                } else {
                    callback.invoke(ErrorCode.EmptyResult)
                }
            }
        }
    }

    /**
     * The popup reaches its callbacks through NasWallActivity.handlers: the entry is stored under
     * a fresh incremented id, and that id plus the "popup_cs" type travel in the intent extras.
     */
    fun handleSupportClick(
        callback: (NasWallError?) -> Unit,
        listener: (() -> Unit)?,
        activity: Activity,
        error: NasWallError?,
    ) {
        if (error != null) {
            callback.invoke(error)
            return
        }

        val popupHandler = HandlerEntry(
            { callback.invoke(null) },
            { failError: NasWallError -> notifyError(callback, failError) },
            listener,
        )
        NasWallActivity.lastHandlerId = NasWallActivity.lastHandlerId + 1
        NasWallActivity.handlers.put(NasWallActivity.lastHandlerId, popupHandler)
        val id = NasWallActivity.lastHandlerId
        val intent = Intent(activity, NasWallActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", "popup_cs")
        activity.startActivity(intent)
    }

    /**
     * Same registration as handleSupportClick, with the "popup_offer_wall" type.
     */
    fun handleOfferWallClick(
        callback: (NasWallError?) -> Unit,
        listener: (() -> Unit)?,
        activity: Activity,
        error: NasWallError?,
    ) {
        if (error != null) {
            callback.invoke(error)
            return
        }

        val popupHandler = HandlerEntry(
            { callback.invoke(null) },
            { failError: NasWallError -> notifyError(callback, failError) },
            listener,
        )
        NasWallActivity.lastHandlerId = NasWallActivity.lastHandlerId + 1
        NasWallActivity.handlers.put(NasWallActivity.lastHandlerId, popupHandler)
        val id = NasWallActivity.lastHandlerId
        val intent = Intent(activity, NasWallActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", "popup_offer_wall")
        activity.startActivity(intent)
    }
}
