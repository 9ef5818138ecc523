package com.zenrovel.adcash.platform.provider.basement.bannerad

/**
 * One placement of a network: the unit type, its size and the network's placement id.
 */
data class AdsviserBannerProperty(
    val unitType: AdsviserBannerUnit,
    val unitSize: AdsviserBannerUnitSize,
    val placementId: String,
    val mediationExtra: HashMap<String, Any>? = null,
) {
    companion object {
        fun of(unitType: AdsviserBannerUnit, unitSize: AdsviserBannerUnitSize, placementId: String, mediationExtra: HashMap<String, Any>?) =
            AdsviserBannerProperty(unitType, unitSize, placementId, mediationExtra)
    }
}
