// Stand-in for the AdPopcorn SSP ad SDK (an ad service): banner events.
package com.igaworks.ssp.part.banner.listener

import com.igaworks.ssp.SSPErrorCode

interface IBannerEventCallbackListener {
    fun OnBannerAdReceiveSuccess()
    fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?)
    fun OnBannerAdClicked()
}
