// Stand-in for the AdPopcorn SSP ad SDK (an ad service): native ad events.
package com.igaworks.ssp.part.nativead.listener

import com.igaworks.ssp.SSPErrorCode

interface INativeAdEventCallbackListener {
    fun onNativeAdLoadSuccess()
    fun onNativeAdLoadFailed(errorUnit: SSPErrorCode?)
    fun onImpression()
    fun onClicked()
    fun onAdHidden()
}
