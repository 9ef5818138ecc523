/*
 * Requests fall into three ad families: interstitial, native and banner. Each family has a load
 * request that carries an ADLoadEntity. Native and banner also have open and move requests that
 * carry a position, plus hide and close requests. The remaining four cover expiry, main-screen
 * data, a widget event and a browser URL.
 */
package com.zenrovel.pointhome.core.eventbus

import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
import com.zenrovel.pointhome.advertise.entity.BannerPositionEntity
import com.zenrovel.pointhome.advertise.entity.NativePositionEntity
import org.json.JSONObject

/**
 * What the page asks of the native side through the js bridge; callback names the page's function
 * that gets the answer.
 */
sealed class Event {
    data class Interstitial(val entity: ADLoadEntity, val callback: String) : Event()
    data class InterstitialReward(val entity: ADLoadEntity, val callback: String) : Event()

    data class NativeLoad(val entity: ADLoadEntity, val callback: String) : Event()
    data class NativeOpen(val entity: NativePositionEntity, val callback: String) : Event()
    data class NativeClose(val callback: String) : Event()
    data class NativeHide(val callback: String) : Event()
    data class NativeMove(val entity: NativePositionEntity, val callback: String) : Event()

    data class BannerLoad(val entity: ADLoadEntity, val callback: String) : Event()
    data class BannerOpen(val entity: BannerPositionEntity, val callback: String) : Event()
    data class BannerClose(val callback: String) : Event()
    data class BannerHide(val callback: String) : Event()
    data class BannerMove(val entity: BannerPositionEntity, val callback: String) : Event()

    /**
     * Expire is a single object with no data, so all expiry events are equal and none of them
     * carries a callback.
     */
    object Expire : Event()
    data class Main(val data: JSONObject) : Event()

    /**
     * eventData parses parameter again on each read and is null when the text is not a JSON
     * object.
     */
    data class Widget(val parameter: String) : Event() {
        val eventData: JSONObject?
            get() = runCatching { JSONObject(parameter) }.getOrNull()
    }

    data class InWebBrowser(val url: String, val isFullScreen: Boolean) : Event()
}
