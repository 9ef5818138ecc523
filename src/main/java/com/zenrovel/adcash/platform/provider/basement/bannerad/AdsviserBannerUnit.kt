/*
 * Placement kinds an AdsviserBannerProperty can name.
 */
package com.zenrovel.adcash.platform.provider.basement.bannerad

enum class AdsviserBannerUnit { BANNER, NATIVE, NATIVE_HOST }
