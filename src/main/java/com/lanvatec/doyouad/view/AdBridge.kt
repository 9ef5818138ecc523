package com.lanvatec.doyouad.view

import android.app.Activity
import android.view.View
import android.webkit.JavascriptInterface
import databinding.AdViewBinding
import result.ResultCode

/** The "AdBridge" the ad frame calls: an empty zone hides the ad and reports the failure. */
class AdBridge(
    private val listener: AdView.ResultListener?,
    private val binding: AdViewBinding,
    private val activity: Activity?,
) {
    @JavascriptInterface
    fun noAd(message: String) {
        binding.root.post { binding.adContainer.visibility = View.GONE }
        activity?.runOnUiThread { listener?.result(ResultCode.FAIL, message) }
            ?: listener?.result(ResultCode.FAIL, message)
    }
}
