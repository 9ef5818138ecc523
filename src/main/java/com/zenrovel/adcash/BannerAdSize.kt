/*
 * Wraps one provider banner unit size per public size; of() maps back, throwing
 * NoSuchElementException when no entry wraps the given size.
 */
package com.zenrovel.adcash

import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize

enum class BannerAdSize(internal val unitSize: AdsviserBannerUnitSize) {
    W320XH50(AdsviserBannerUnitSize.W320XH50),
    W320XH100(AdsviserBannerUnitSize.W320XH100),
    W300XH250(AdsviserBannerUnitSize.W300XH250),
    DYNAMIC(AdsviserBannerUnitSize.DYNAMIC);

    internal companion object {
        fun of(unitSize: AdsviserBannerUnitSize) = entries.first { it.unitSize == unitSize }
    }
}
