package com.zenrovel.pointhome.advertise.controller

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.adcash.loader.BannerAdLoader
import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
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
    private var onAdEvent: ((JSONObject) -> Unit)? = null
    private var onAdClick: ((String) -> Unit)? = null
    private var interstitialController: InterstitialADController? = null
    private val banner = Slot("banner")
    private val native = Slot("native")

    /** One ad shown over the page: its loader and the view that holds it. */
    private inner class Slot(val name: String) {
        var loader: BannerAdLoader? = null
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
                    LogTracer.e { "$TAG $name onFailed $adError" }
                    answer(callback, false)
                }

                override fun onClicked() {
                    onAdClick?.invoke("'{\"type\":\"$name\"}'")
                }
            }).apply { requestAd() }
        }

        fun place(x: Int, y: Int, width: Int, height: Int, callback: String) {
            holder.layoutParams = FrameLayout.LayoutParams(
                if (width > 0) width else FrameLayout.LayoutParams.WRAP_CONTENT,
                if (height > 0) height else FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                leftMargin = maxOf(x, 0)
                topMargin = maxOf(y, 0)
            }
            holder.visibility = View.VISIBLE
            holder.bringToFront()
            answer(callback, holder.childCount > 0)
        }

        fun hide(callback: String) {
            holder.visibility = View.GONE
            answer(callback, true)
        }

        fun close(callback: String) {
            loader?.onDestroy()
            loader = null
            holder.removeAllViews()
            holder.visibility = View.GONE
            answer(callback, true)
        }
    }

    private fun answer(callback: String, success: Boolean) {
        onAdEvent?.invoke(JSONObject().putResultAndCallback("'{\"success\":$success}'", callback))
    }

    fun initialize() {
        rootView.addView(banner.holder)
        rootView.addView(native.holder)
        interstitialController = InterstitialADController(context).apply {
            onAdClosed = { success, callback -> answer(callback, success) }
            onAdFailed = { callback -> answer(callback, false) }
            onAdClicked = { onAdClick?.invoke("'{\"type\":\"interstitial\"}'") }
        }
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
        interstitialController?.loadAd(event.entity, serviceData, event.callback)
    }

    fun loadBanner(event: Event.BannerLoad) = banner.load(event.entity, event.callback)

    fun showBanner(event: Event.BannerOpen) {
        banner.holder.setBackgroundColor(runCatching { Color.parseColor(event.entity.bgColor.verifyHexColor) }.getOrDefault(Color.TRANSPARENT))
        banner.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, event.entity.height, event.callback)
    }

    fun bannerMove(event: Event.BannerMove) =
        banner.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, event.entity.height, event.callback)

    fun bannerHide(event: Event.BannerHide) = banner.hide(event.callback)

    fun bannerClose(event: Event.BannerClose) = banner.close(event.callback)

    fun loadNative(event: Event.NativeLoad) = native.load(event.entity, event.callback)

    fun showNative(event: Event.NativeOpen) =
        native.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, 0, event.callback)

    fun nativeMove(event: Event.NativeMove) =
        native.place(event.entity.xPosition, event.entity.yPosition, event.entity.width, 0, event.callback)

    fun nativeHide(event: Event.NativeHide) = native.hide(event.callback)

    fun nativeClose(event: Event.NativeClose) = native.close(event.callback)

    fun onPause() {
        banner.loader?.onPause()
        native.loader?.onPause()
        interstitialController?.onPause()
    }

    fun onResume() {
        banner.loader?.onResume()
        native.loader?.onResume()
        interstitialController?.onResume()
    }

    fun destroy() {
        banner.loader?.onDestroy()
        native.loader?.onDestroy()
        interstitialController?.onDestroy()
        interstitialController = null
    }
}
