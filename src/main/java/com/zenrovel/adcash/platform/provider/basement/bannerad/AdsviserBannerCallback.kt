/*
 * Results of a network's banner waterfall: the loaded view with its size and network name, a
 * failure, a click, or an age check.
 */
package com.zenrovel.adcash.platform.provider.basement.bannerad

import android.view.View
import com.zenrovel.adcash.platform.provider.basement.AdsviserError

interface AdsviserBannerCallback {
    fun onLoaded(adView: View, unitSize: AdsviserBannerUnitSize, networkUnitName: String)
    fun onFailed(error: AdsviserError)
    fun onClicked()
    fun onNeedAgeVerification()
}
