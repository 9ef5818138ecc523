/*
 * Wraps an ad model and exposes a few of its fields, keeps free-form extras by key, and fans
 * impression, click and participation events out to a set of listeners.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.core.models.Ad

/**
 * An ad handed to a view, with its listeners. Impression is counted once; a click marks the ad as
 * participated.
 */
class NativeAd(val ad: Ad) {
    /**
     * A linked set, so adding the same listener twice registers it once and callbacks run in the
     * order of adding.
     */
    private val listeners = linkedSetOf<NativeAdEventListener>()
    private val extras = mutableMapOf<String, Any>()

    val id: Long get() = ad.id
    val unitId: String get() = ad.unitId
    val title: String get() = ad.title
    val revenueType: String? get() = ad.revenueType

    var isImpressed = false
        private set
    var isParticipated = false
        private set

    fun hasExtra(key: String): Boolean = extras.containsKey(key)

    fun getExtra(key: String): Any? = extras[key]

    fun setExtra(key: String, value: Any) {
        extras[key] = value
    }

    fun addNativeAdEventListener(listener: NativeAdEventListener) {
        listeners += listener
    }

    fun removeNativeAdEventListener(listener: NativeAdEventListener) {
        listeners -= listener
    }

    internal fun onImpressed() {
        if (isImpressed) return
        isImpressed = true
        // Listeners are copied first, so a listener can remove itself during its callback without
        // breaking the loop.
        listeners.toList().forEach { it.onImpressed(this) }
    }

    /**
     * Every click reaches onClicked, but onParticipated fires only on the first one. A second
     * click leaves isParticipated true and calls onClicked alone.
     */
    internal fun onClicked() {
        listeners.toList().forEach { it.onClicked(this) }
        if (!isParticipated) {
            isParticipated = true
            listeners.toList().forEach { it.onParticipated(this) }
        }
    }
}
