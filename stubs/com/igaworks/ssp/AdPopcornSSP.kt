// Stand-in for the AdPopcorn SSP ad SDK (an ad service): initialisation of an app key.
package com.igaworks.ssp

import android.content.Context
import android.os.Handler
import android.os.Looper

object AdPopcornSSP {
    private val initialized = mutableSetOf<String>()

    fun isInitialized(appKey: String) = appKey in initialized

    fun init(context: Context, appKey: String, listener: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            initialized += appKey
            listener()
        }
    }

    /**
     * Whether the SSP has an ad for a placement: every placement it was given an id for.
     */
    internal fun hasAd(placementId: String?) = !placementId.isNullOrEmpty()
}
