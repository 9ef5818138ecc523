/*
 * Loads an AdPopcorn SSP native ad into an existing host view by moving the host's current
 * children inside an SSP native ad view inflated from a container layout. requestLoad initializes
 * the SDK through Settings.initSSP, then initializer builds or reuses that ad view, wraps the
 * children, and registers one view binder per entry of nativeConfig before loadAd runs. SDK
 * callbacks report through APsspBannerLoaderCallback: success hands over the ad view, and failure
 * moves the children back into the host and clears ssp so the next request wraps again. The ssp
 * field is the state these methods share, and onDestroy detaches and destroys it.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspErrorUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType
import com.zalsatix.aos.R
import com.zenrovel.adcash.platform.provider.adpopcorn.Settings
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.igaworks.ssp.part.nativead.binder.VungleViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import java.lang.ref.WeakReference

class APsspBannerHostNativeLoader(
    private val context: Context,
    placementAppKey: String,
    placementId: String,
    placementSize: AdsviserBannerUnitSize,
    private val hostNativeView: ViewGroup,
    private val nativeConfig: Map<NativeNetworkType, NativeConfig>,
    private val callback: APsspBannerLoaderCallback,
) : APsspBannerLoaderBase(), INativeAdEventCallbackListener {
    private val sourceName: String = "APsspBannerNativeViewLoader"

    override val loaderName: String
        get() = "BannerNativeLoader"

    override val bannerUnitSize: AdsviserBannerUnitSize = placementSize

    /**
     * Network index reported by the SDK ad view, or -1 while no ad view exists, such as before the
     * first load or after onDestroy clears ssp.
     */
    override val networkUnitNum: Int
        get() = this.ssp?.currentNetwork ?: -1

    /**
     * Checked by the click, load-failure and load-success callbacks; once onDestroy clears it,
     * they return without notifying the callback.
     */
    private val weakContext = WeakReference(context)
    private val hostNativeViewRef = WeakReference(hostNativeView)
    private val placementId = placementId
    private val placementAppKey = placementAppKey
    /**
     * Non-null means the host is currently wrapped, so initializer reuses it instead of wrapping
     * again; it is reset to null after unwrapping on load failure and in onDestroy.
     */
    private var ssp: AdPopcornSSPNativeAd? = null

    /**
     * Used only for the diagnostic log: null or 0 gives "NONE", and an id the resources cannot
     * name falls back to its number as text, for example 2131230800 becomes "2131230800".
     */
    fun getResName(context: Context, resId: Int?): String {
        if (resId == null || resId == 0) return "NONE"
        return try {
            context.resources.getResourceEntryName(resId)
        } catch (e: Exception) {
            resId.toString()
        }
    }

    /**
     * Calls initialized only once ssp is ready; every failure goes to callback.onFailed and skips
     * initialized, while a collected context returns with neither.
     */
    private fun initializer(initialized: (() -> Unit)) {
        Settings.printout.info(tagName = sourceName) { "initializer" }
        val contextRef = this.weakContext.get() ?: return
        val rootView = hostNativeViewRef.get()

        if (rootView != null) {
            // Already wrapped by an earlier load, so wrapping again would nest one ad view inside
            // another.
            if (ssp != null) {
                initialized()
                return
            }

            // An empty host leaves nothing for the binders to point at, so this fails with
            // EXCEPTION before anything is inflated.
            if (rootView.childCount == 0) {
                Settings.printout.error(tagName = sourceName) { "rootView has no child to wrap" }
                callback.onFailed(APsspErrorUnit.of(AdErrorUnit.EXCEPTION, networkUnit))
                return
            }

            try {
                // Inflated without a parent, and only the inner ssp_native_adview is kept; if that
                // id is missing, the !! throws and the catch below reports EXCEPTION.
                val layout = LayoutInflater.from(contextRef).inflate(R.layout.acb_adcash_ssp_adpopcorn_container_banner_native, null)
                layout?.let {
                    val ad: AdPopcornSSPNativeAd = it.findViewById<AdPopcornSSPNativeAd>(R.id.ssp_native_adview)!!
                    ad.setPlacementId(placementId)
                    ad.setPlacementAppKey(placementAppKey)
                    ad.nativeAdEventCallbackListener = this
                    ssp = ad
                }

                // move the host's children into the native ad view
                val childrenList = mutableListOf<View>()

                // The count is taken first and index 0 is always read, because each removal shifts
                // the remaining children down; with children A, B, C the list ends as [A, B, C] in
                // their original order.
                var childrenNum = rootView.childCount
                while (childrenNum > 0) {
                    val current = rootView.getChildAt(0)
                    childrenList.add(current)
                    rootView.removeViewAt(0)
                    childrenNum -= 1
                }

                childrenList.forEach { children ->
                    (children.parent as? ViewGroup)?.removeView(children)
                    // Each child keeps its own layout params, so order and sizing inside the ad
                    // view match what the host had.
                    ssp?.addView(children, children.layoutParams)
                }

                // The ad view becomes the host's only child, filling its width and wrapping its
                // height.
                rootView.addView(
                    ssp,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )

                if (ssp != null) {
                    // Optional ids are applied only when non-null; viewId and layoutId are always
                    // passed to the builder.
                    nativeConfig.forEach { (network, config) ->
                        Settings.printout.info(tagName = sourceName) {
                            """

                            =========================================
                            [Network]: $network
                            -----------------------------------------
                            Layout      : ${getResName(contextRef, config.layoutId)}
                            RootView    : ${getResName(contextRef, config.viewId)}
                            Title       : ${getResName(contextRef, config.titleId)}
                            Desc        : ${getResName(contextRef, config.descriptionId)}
                            Icon        : ${getResName(contextRef, config.iconId)}
                            Media/Main  : ${getResName(contextRef, config.mediaId)}
                            CTA         : ${getResName(contextRef, config.ctaId)}
                            =========================================
                            """.trimIndent()
                        }
                        // Each network's builder names the same NativeConfig fields differently,
                        // for example the description id goes to bodyViewId for AppLovin and
                        // Vungle, descViewId for AdPopcorn and descriptionViewId for Pangle; other
                        // network types get no binder.
                        when (network) {
                            NativeNetworkType.AppLovin -> {
                                val binder =
                                    AppLovinMaxViewBinder
                                        .Builder(config.viewId, config.layoutId)
                                        .apply {
                                            config.titleId?.let { titleViewId(it) }
                                            config.descriptionId?.let { bodyViewId(it) }
                                            config.iconId?.let { iconViewId(it) }
                                            config.mediaId?.let { mediaViewId(it) }
                                            config.ctaId?.let { ctaViewId(it) }
                                        }.build()
                                ssp?.setAppLovinMaxViewBinder(binder)
                            }

                            NativeNetworkType.AdPopcorn -> {
                                val binder =
                                    AdPopcornSSPViewBinder
                                        .Builder(config.viewId, config.layoutId)
                                        .apply {
                                            config.iconId?.let { iconImageViewId(it) }
                                            config.descriptionId?.let { descViewId(it) }
                                            config.mediaId?.let { mainImageViewId(it) }
                                            config.titleId?.let { titleViewId(it) }
                                            config.ctaId?.let { callToActionId(it) }
                                        }.build()
                                ssp?.setAdPopcornSSPViewBinder(binder)
                            }

                            NativeNetworkType.Pangle -> {
                                val binder =
                                    PangleViewBinder
                                        .Builder(config.viewId, config.layoutId)
                                        .apply {
                                            config.titleId?.let { titleViewId(it) }
                                            config.descriptionId?.let { descriptionViewId(it) }
                                            config.iconId?.let { iconViewId(it) }
                                            config.mediaId?.let { mediaViewId(it) }
                                            config.ctaId?.let { creativeButtonViewId(it) }
                                        }.build()
                                ssp?.setPangleViewBinder(binder)
                            }

                            NativeNetworkType.Vungle -> {
                                val binder =
                                    VungleViewBinder
                                        .Builder(config.viewId, config.layoutId)
                                        .apply {
                                            config.titleId?.let { titleViewId(it) }
                                            config.descriptionId?.let { bodyViewId(it) }
                                            config.iconId?.let { iconViewId(it) }
                                            config.mediaId?.let { mediaViewId(it) }
                                            config.ctaId?.let { ctaViewId(it) }
                                        }.build()
                                ssp?.setVungleViewBinder(binder)
                            }

                            else -> {
                            }
                        }
                    }
                }

                // Called only after every binder is set, so the loadAd that requestLoad runs next
                // sees them.
                initialized()
            } catch (e: Exception) {
                // Any exception during wrapping or binding is reported as EXCEPTION, and
                // initialized is not called.
                Settings.printout.error(tagName = sourceName) { "Error while wrapping views: ${e.message}" }
                e.printStackTrace()
                callback.onFailed(APsspErrorUnit.of(AdErrorUnit.EXCEPTION, networkUnit))
            }
        } else {
            // The host view reference has been cleared.
            Settings.printout.error(tagName = sourceName) { "HostNativeView is null (recycled)" }
            callback.onFailed(APsspErrorUnit.of(AdErrorUnit.EXCEPTION, networkUnit))
        }
    }

    override fun onAdHidden() {
        Settings.printout.info(tagName = sourceName) { "onAdHidden" }
    }

    override fun onClicked() {
        Settings.printout.info(tagName = sourceName) { "onClicked" }
        // A click is forwarded only while the context reference is alive.
        this.weakContext.get() ?: return
        this.callback.onClicked()
    }

    /**
     * The listener is detached first so no SDK callback reaches this loader during teardown;
     * removeAllViews drops the moved children from the ad view without returning them to the host,
     * and any failure here is logged, not thrown.
     */
    override fun onDestroy() {
        Settings.printout.info(tagName = sourceName) { "onDestroy" }
        runCatching {
            this.ssp?.nativeAdEventCallbackListener = null
            this.ssp?.removeAllViews()
            this.ssp?.destroy()
            this.ssp = null
            this.weakContext.clear()
        }.onFailure {
            Settings.printout.error(exception = it, tagName = sourceName) { "onDestroy" }
        }
    }

    override fun onImpression() {
        Settings.printout.info(tagName = sourceName) { "onImpression" }
    }

    override fun onNativeAdLoadFailed(errorUnit: SSPErrorCode?) {
        Settings.printout.info(tagName = sourceName) { "onNativeAdLoadFailed { error: ${errorUnit?.errorMessage} }" }
        this.weakContext.get() ?: return
        if (ssp != null) {
            val rootView = hostNativeViewRef.get()
            var unwrapped = false
            rootView?.let {
                // Unwraps only when the host's first child is the ad view, which is how
                // initializer left it.
                val child = it.getChildAt(0)
                // put the wrapped children back into the host view
                if (child is AdPopcornSSPNativeAd) {
                    val temp: MutableList<View> = mutableListOf()
                    var childNumber = child.childCount
                    // Same index-0 loop as the wrapping, so the children go back in their original
                    // order.
                    while (childNumber > 0) {
                        val current = child.getChildAt(0)
                        temp.add(current)
                        child.removeViewAt(0)
                        childNumber -= 1
                    }
                    // The ad view is removed before the children are added back, leaving the host
                    // as it was before wrapping.
                    rootView.removeView(child)
                    unwrapped = true
                    temp.forEach { current ->
                        rootView.addView(current)
                    }
                }
            }
            // Settings.verifyBlocked decides whether the SDK error is reported as BLOCKED or
            // passed through as the SDK error.
            if (Settings.verifyBlocked(errorUnit)) {
                callback.onFailed(APsspErrorUnit.of(AdErrorUnit.BLOCKED, networkUnit))
            } else {
                callback.onFailed(APsspErrorUnit.of(errorUnit, networkUnit))
            }
            // Once the host is unwrapped, the next load wraps it again with a new ad view.
            if (unwrapped) ssp = null
        } else {
            // No ad view exists, so there is nothing to unwrap and the failure is reported as
            // SSP_EXCEPTION.
            callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
        }
    }

    override fun onNativeAdLoadSuccess() {
        Settings.printout.info(tagName = sourceName) { "onNativeAdLoadSuccess { networkUnitNum: $networkUnitNum }" }
        this.weakContext.get() ?: return
        // On success the callback receives the ad view, which now holds the host's original
        // children; a null ssp is reported as SSP_EXCEPTION instead.
        ssp?.let { callback.onLoaded(it, this.networkUnitName) } ?: callback.onFailed(APsspErrorUnit
            .of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
    }

    override fun onPause() {
        Settings.printout.info(tagName = sourceName) { "onPause" }
    }

    override fun onResume() {
        Settings.printout.info(tagName = sourceName) { "onResume" }
    }

    /**
     * The load runs in order: SDK init, then initializer, then loadAd.
     */
    override fun requestLoad() {
        Settings.printout.info(tagName = sourceName) { "requestLoad" }
        // The init lambda holds the loader only weakly, so a pending init does not keep it alive;
        // if it has been collected by then, nothing happens.
        val loaderRef = WeakReference(this)

        weakContext.get()
            ?.let { contextRef ->
                Settings.initSSP(contextRef, placementAppKey, placementId) {
                    val loader = loaderRef.get() ?: return@initSSP
                    loader.initializer {
                        // ssp may have been cleared between initializer finishing and this call,
                        // in which case SSP_EXCEPTION is reported instead of loading.
                        loader.ssp?.loadAd()
                            ?: loader.callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, loader.networkUnit))
                    }
                }
            } ?: run {
            // Without a context the SDK cannot be initialized, so the request fails at once.
            callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
        }
    }
}
