/*
 * Keeps one process-wide set of close hooks that interstitials add and remove. The linked set
 * ignores a listener added twice and keeps the order of adding.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

/** Holds the close hooks of the interstitials that are open. */
object BuzzInterstitialEventManager {
    private val closeEventListeners = linkedSetOf<BuzzInterstitialCloseEventListener>()

    @JvmStatic
    fun registerInterstitialCloseEventListener(listener: BuzzInterstitialCloseEventListener) {
        closeEventListeners += listener
    }

    @JvmStatic
    fun unregisterInterstitialCloseEventListener(listener: BuzzInterstitialCloseEventListener) {
        closeEventListeners -= listener
    }
}
