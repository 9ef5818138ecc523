/*
 * Callback contract for banner loading: a loaded view with an action string, a click, or a
 * failure.
 */
package com.zenrovel.adcash.platform.provider.mezzo.bannerad.loader

import android.view.View

import com.zenrovel.adcash.platform.provider.basement.AdsviserError

internal interface MsspBannerLoaderCallback {
    fun onLoaded(view: View, action: String)
    fun onClicked()
    fun onFailed(error: AdsviserError)
}
