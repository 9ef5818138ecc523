package com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader

import com.zenrovel.adcash.platform.provider.adpopcorn.APsspNetworkUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize

/**
 * One AdPopcorn SSP placement; the network that served it is known once an ad view exists.
 */
abstract class APsspBannerLoaderBase {
    abstract val loaderName: String
    abstract val bannerUnitSize: AdsviserBannerUnitSize
    abstract val networkUnitNum: Int

    val networkUnit: APsspNetworkUnit
        get() = APsspNetworkUnit.of(networkUnitNum)
    val networkUnitName: String
        get() = networkUnit.name

    abstract fun requestLoad()
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onDestroy()
}
