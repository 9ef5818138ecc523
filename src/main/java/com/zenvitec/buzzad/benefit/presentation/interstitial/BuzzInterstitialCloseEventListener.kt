package com.zenvitec.buzzad.benefit.presentation.interstitial

/** An open interstitial's hook for a request to close it. */
fun interface BuzzInterstitialCloseEventListener {
    fun onAdCloseRequest()
}
