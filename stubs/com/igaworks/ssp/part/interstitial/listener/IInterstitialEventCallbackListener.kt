// Stand-in for the AdPopcorn SSP ad SDK (an ad service): interstitial events.
package com.igaworks.ssp.part.interstitial.listener

import com.igaworks.ssp.SSPErrorCode

interface IInterstitialEventCallbackListener {
    fun OnInterstitialLoaded()
    fun OnInterstitialReceiveFailed(errorCode: SSPErrorCode?)
    fun OnInterstitialOpened()
    fun OnInterstitialOpenFailed(errorCode: SSPErrorCode?)
    fun OnInterstitialClosed(closeEvent: Int)
    fun OnInterstitialClicked()
}
