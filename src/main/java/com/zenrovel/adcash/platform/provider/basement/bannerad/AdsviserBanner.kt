package com.zenrovel.adcash.platform.provider.basement.bannerad

/**
 * One network's banner waterfall over its placements.
 */
abstract class AdsviserBanner {
    abstract val propertySize: Int
    abstract fun requestAD()
    abstract fun onResume()
    abstract fun onPause()
    abstract fun onDestroy()
}
