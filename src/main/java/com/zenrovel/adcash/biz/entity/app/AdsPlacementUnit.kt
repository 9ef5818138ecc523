/*
 * Placement unit names as the server spells them; from() needs an exact, case-sensitive match,
 * else null.
 */
package com.zenrovel.adcash.biz.entity.app

enum class AdsPlacementUnit(val value: String) {
    Banner("banner"),
    BannerNative("bannerNative"),
    Interstitial("interstitial");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}
