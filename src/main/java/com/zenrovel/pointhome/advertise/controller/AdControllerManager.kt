/*
 * Places the point-home page's ads over its root view and answers page events through onAdEvent as
 * a JSON result tagged with that event's callback name. The banner and the native ad each have a
 * Slot holder, and both holders are added to the root in initialize. The banner slot loads through
 * BannerAdLoader. The native ad is inflated into nativeHost and loaded by BannerNativeAdLoader,
 * with a close button beside it in a wrapper inside the native holder. Two
 * InterstitialADControllers serve plain and rewarded interstitials. initialize must run before any
 * load or placement, and the host forwards pause, resume and destroy.
 */
package com.zenrovel.pointhome.advertise.controller

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalsatix.aos.R
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.adcash.loader.BannerAdLoader
import com.zenrovel.adcash.loader.BannerNativeAdLoader
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType
import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
import com.zenrovel.pointhome.advertise.entity.NativePositionEntity
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.putResultAndCallback
import com.zenrovel.pointhome.core.utils.verifyHexColor
import com.zenrovel.pointhome.repository.settings.PointHomeServiceData
import org.json.JSONObject

/**
 * The ads the point-home page asks for: a banner and a native ad loaded through adcash and laid
 * over the page where it says, and interstitials. Each answer goes back to the page's callback.
 */
internal class AdControllerManager(
    private val context: Context,
    private val serviceData: PointHomeServiceData,
    private val rootView: FrameLayout,
) {
    private val TAG = "[AdControllerManager]"
    /**
     * Sink for answers; until it is set, answer drops them.
     */
    private var onAdEvent: ((JSONObject) -> Unit)? = null
    /**
     * Gets a single-quoted JSON string naming the ad, e.g. '{"type":"banner"}'.
     */
    private var onAdClick: ((String) -> Unit)? = null
    /**
     * Created in initialize and nulled in destroy; while null, interstitial loads are ignored.
     */
    private var interstitialController: InterstitialADController? = null
    private var rewardController: InterstitialADController? = null
    private val banner = Slot("banner")
    private val native = Slot("native")
    private var nativeLoader: BannerNativeAdLoader? = null
    /**
     * What placeNative answers; true only between the native onLoaded and the next load or close.
     */
    private var nativeLoaded = false
    /**
     * Container the native layout is inflated into and that is handed to the native loader.
     */
    private val nativeHost = FrameLayout(context)
    /**
     * Tapping it closes the native ad without sending the page any answer.
     */
    private val nativeCloseButton = TextView(context).apply {
        text = "X"
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        setOnClickListener { closeNative() }
    }
    /**
     * One Runnable instance, so placeNative can cancel a pending reveal before posting it again.
     */
    private val showNativeClose = Runnable { nativeCloseButton.visibility = View.VISIBLE }

    /** One ad shown over the page: its loader and the view that holds it. */
    private inner class Slot(val name: String) {
        var loader: BannerAdLoader? = null
        /**
         * Starts hidden; load fills it, place shows it, hide only hides it, close empties it.
         */
        val holder = FrameLayout(context).apply { visibility = View.GONE }

        fun load(entity: ADLoadEntity, callback: String) {
            loader?.onDestroy()
            loader = BannerAdLoader(context, entity.placementID, entity.adSize, object : BannerAdLoader.BannerListener {
                override fun onLoaded(view: View, bannerAdSize: BannerAdSize) {
                    holder.removeAllViews()
                    holder.addView(view)
                    answer(callback, true)
                }

                override fun onFailed(adError: AdError) {
                    // A failure leaves any earlier view in the holder.
                    LogTracer.e { "$TAG $name onFailed $adError" }
                    answer(callback, false)
                }

                override fun onClicked() {
                    onAdClick?.invoke("'{\"type\":\"$name\"}'")
                }
            }).apply { requestAd() }
        }

        fun place(x: Int, y: Int, width: Int, height: Int, callback: String) {
            // Non-positive sizes mean WRAP_CONTENT and negative positions clamp to 0; e.g. (-10,
            // 40, 0, 50) gives margins 0 and 40, wrap width, height 50.
            holder.layoutParams = FrameLayout.LayoutParams(
                if (width > 0) width else FrameLayout.LayoutParams.WRAP_CONTENT,
                if (height > 0) height else FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                leftMargin = maxOf(x, 0)
                topMargin = maxOf(y, 0)
            }
            holder.visibility = View.VISIBLE
            holder.bringToFront()
            // Success only when a view is loaded, though the holder is shown either way.
            answer(callback, holder.childCount > 0)
        }

        fun hide(callback: String) {
            // Loader and view stay, so a later place shows them again.
            holder.visibility = View.GONE
            answer(callback, true)
        }

        fun close(callback: String) {
            loader?.onDestroy()
            loader = null
            // After this, place answers false until the next load.
            holder.removeAllViews()
            holder.visibility = View.GONE
            answer(callback, true)
        }
    }

    private fun answer(callback: String, success: Boolean) {
        // The result is the single-quoted string '{"success":true}' or false, combined with the
        // callback name by putResultAndCallback.
        onAdEvent?.invoke(JSONObject().putResultAndCallback("'{\"success\":$success}'", callback))
    }

    fun initialize() {
        // Added banner first, then native; place and placeNative call bringToFront, so whichever
        // is placed last is on top.
        rootView.addView(banner.holder)
        rootView.addView(native.holder)
        // The wrapper holds nativeHost and then the close button, so the button draws above the
        // ad; placeNative positions the wrapper through nativeHost.parent.
        native.holder.addView(FrameLayout(context).apply {
            addView(nativeHost)
            addView(nativeCloseButton)
        })
        interstitialController = interstitial { _, callback -> answer(callback, true) }
        rewardController = interstitial { completed, callback -> answer(callback, completed) }
    }

    /** A plain interstitial answers success once it closes; a rewarded one only when it was completed. */
    private fun interstitial(onClosed: (Boolean, String) -> Unit) = InterstitialADController(context).apply {
        onAdClosed = onClosed
        // Every failure answers false; clicks are reported as the interstitial type.
        onAdFailed = { callback -> answer(callback, false) }
        onAdClicked = { onAdClick?.invoke("'{\"type\":\"interstitial\"}'") }
    }

    fun setOnAdEventCallback(callback: (JSONObject) -> Unit) {
        onAdEvent = callback
    }

    fun setOnAdClickEvent(callback: (String) -> Unit) {
        onAdClick = callback
    }

    fun loadInterstitial(event: Event.Interstitial) {
        interstitialController?.loadAd(event.entity, serviceData, event.callback)
    }

    fun loadInterstitialReward(event: Event.InterstitialReward) {
        rewardController?.loadAd(event.entity, serviceData, event.callback)
    }

    fun loadBanner(event: Event.BannerLoad) = banner.load(event.entity, event.callback)

    fun showBanner(event: Event.BannerOpen) {
        // Any color that Color.parseColor rejects falls back to transparent.
        banner.holder.setBackgroundColor(runCatching { Color.parseColor(event.entity.bgColor.verifyHexColor) }.getOrDefault(Color.TRANSPARENT))
        banner.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, event.entity.height, event.callback)
    }

    fun bannerMove(event: Event.BannerMove) =
        banner.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, event.entity.height, event.callback)

    fun bannerHide(event: Event.BannerHide) = banner.hide(event.callback)

    fun bannerClose(event: Event.BannerClose) = banner.close(event.callback)

    /** The native ad: the SDK's native layout, wrapped by adcash's native loader. */
    fun loadNative(event: Event.NativeLoad) {
        // Resets the flag so a placement before this load ends answers false.
        nativeLoader?.onDestroy()
        nativeLoaded = false
        // Inflated with attachToRoot, so the layout's views become nativeHost's children; config
        // names the same layout and view ids.
        LayoutInflater.from(context).inflate(R.layout.ph_native_ad, nativeHost, true)
        val config = NativeConfig(R.layout.ph_native_ad, R.id.ph_native_ad, R.id.ph_native_title, R.id.ph_native_description,
            R.id.ph_native_icon, R.id.ph_native_media, R.id.ph_native_cta)
        nativeLoader = BannerNativeAdLoader(event.entity.placementID, nativeHost, mapOf(NativeNetworkType.AdPopcorn to config),
            object : BannerNativeAdLoader.BannerNativeListener {
                override fun onLoaded() {
                    nativeLoaded = true
                    answer(event.callback, true)
                }

                override fun onFailed(error: AdError) {
                    LogTracer.e { "$TAG native onFailed $error" }
                    answer(event.callback, false)
                }

                override fun onClicked() {
                    onAdClick?.invoke("'{\"type\":\"native\"}'")
                }
            }).apply { requestAd() }
    }

    fun showNative(event: Event.NativeOpen) = placeNative(event.entity, event.callback)

    /**
     * Moving also re-runs the close-button delay and the backdrop settings.
     */
    fun nativeMove(event: Event.NativeMove) = placeNative(event.entity, event.callback)

    /**
     * The native ad at the page's position, over a backdrop that keeps the page from touches when it
     * asks for one; its close button (size and margin in dp) shows after closeDelay milliseconds.
     */
    private fun placeNative(entity: NativePositionEntity, callback: String) {
        // Close button size and margin are in dp; e.g. 24 dp at density 2.5 is 60 px.
        val density = context.resources.displayMetrics.density
        (nativeHost.parent as View).layoutParams = FrameLayout.LayoutParams(
            if (entity.width > 0) entity.width else FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Width non-positive means wrap, height always wraps, and negative positions clamp to
            // 0.
            leftMargin = maxOf(entity.xPosition, 0)
            topMargin = maxOf(entity.yPosition, 0)
        }
        val size = (entity.closeButtonSize * density).toInt()
        nativeCloseButton.layoutParams = FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END).apply {
            val margin = (entity.closeMargin * density).toInt()
            setMargins(margin, margin, margin, margin)
        }
        // Cancelling first restarts the delay on every placement instead of stacking reveals.
        nativeCloseButton.removeCallbacks(showNativeClose)
        nativeCloseButton.visibility = View.GONE
        if (entity.closeButton) nativeCloseButton.postDelayed(showNativeClose, entity.closeDelay)
        // Alpha 0x99 is 153 of 255, about 60% black; the clickable holder takes the touches.
        native.holder.setBackgroundColor(if (entity.backdrop) Color.argb(0x99, 0, 0, 0) else Color.TRANSPARENT)
        native.holder.isClickable = entity.backdrop
        // The holder fills the root so the backdrop covers the page; the ad's position lives on
        // the wrapper.
        native.holder.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        native.holder.visibility = View.VISIBLE
        native.holder.bringToFront()
        // Answers false when no native ad has loaded, though the holder is shown.
        answer(callback, nativeLoaded)
    }

    fun nativeHide(event: Event.NativeHide) = native.hide(event.callback)

    fun nativeClose(event: Event.NativeClose) {
        closeNative()
        answer(event.callback, true)
    }

    private fun closeNative() {
        // Shared by the close button and nativeClose; the inflated views stay in nativeHost.
        nativeLoader?.onDestroy()
        nativeLoader = null
        nativeLoaded = false
        native.holder.visibility = View.GONE
    }

    fun onPause() {
        banner.loader?.onPause()
        nativeLoader?.onPause()
        interstitialController?.onPause()
        rewardController?.onPause()
    }

    fun onResume() {
        banner.loader?.onResume()
        nativeLoader?.onResume()
        interstitialController?.onResume()
        rewardController?.onResume()
    }

    fun destroy() {
        // The banner and native loaders are destroyed but their fields are kept; the interstitial
        // controllers are nulled so later interstitial loads are ignored.
        banner.loader?.onDestroy()
        nativeLoader?.onDestroy()
        interstitialController?.onDestroy()
        interstitialController = null
        rewardController?.onDestroy()
        rewardController = null
    }
}
