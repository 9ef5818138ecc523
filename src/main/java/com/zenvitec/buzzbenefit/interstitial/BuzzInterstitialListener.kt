package com.zenvitec.buzzbenefit.interstitial

/** The host's listener on an interstitial: told when the interstitial is closed. */
fun interface BuzzInterstitialListener {
    fun onAdClosed()
}
